/*
 * Sends knockback events to IOnLivingKnockBackEFSkillEvent skills, but only when the entity being
 * knocked back is a player.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

import lannerix.sl.epicfight.interfaces.skills.combat.IOnLivingKnockBackEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InKnockBackEFSkillEvent {

    public static void onSkillLivingKnockBackPayload(LivingKnockBackEvent event) {
        LivingEntity target = event.getEntity();

        // Knockback on non-player entities is ignored.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget,
                    IOnLivingKnockBackEFSkillEvent.class, (skill, container) -> skill.onLivingKnockBackEvent(event, container));
        }
    }

}
