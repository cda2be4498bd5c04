/*
 * Sends fall events to IOnLivingFallEFSkillEvent skills, but only when the falling entity is a
 * player.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import lannerix.sl.epicfight.interfaces.skills.movement.IOnLivingFallEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InFallEFSkillEvent {

    public static void onFallPayload(LivingFallEvent event) {
        LivingEntity target = event.getEntity();

        // Non-player entities are skipped without dispatch.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer,
                    IOnLivingFallEFSkillEvent.class, (skill, container) -> skill.onLivingFallEvent(event, container));
        }
    }

}
