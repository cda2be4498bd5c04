/*
 * Sends breathe events to IOnLivingBreathEFSkillEvent skills, but only when the breathing entity
 * is a player.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingBreatheEvent;

import lannerix.sl.epicfight.interfaces.skills.movement.IOnLivingBreathEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InBreathEFSkillEvent {

    public static void onBreathPayload(LivingBreatheEvent event) {
        LivingEntity target = event.getEntity();
        // Non-player entities are ignored, so mobs never reach the dispatcher.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer,
                    IOnLivingBreathEFSkillEvent.class, (skill, container) -> skill.onLivingBreathEvent(event, container));
        }
    }

}
