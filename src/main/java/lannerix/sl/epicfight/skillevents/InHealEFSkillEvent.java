/*
 * Sends heal events to IOnLivingHealEFSkillEvent skills, but only when the entity being healed is
 * a player.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHealEvent;

import lannerix.sl.epicfight.interfaces.skills.status.IOnLivingHealEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InHealEFSkillEvent {

    public static void onHealPayload(LivingHealEvent event) {
        LivingEntity target = event.getEntity();
        // Healing of non-player entities reaches no skill.
        if (target instanceof Player targetPlayer) {
            EFSkillEventDispatcher.SkillDispatcher(targetPlayer,
                    IOnLivingHealEFSkillEvent.class, (skill, container) -> skill.onLivingHealEvent(event, container));
        }
    }

}
