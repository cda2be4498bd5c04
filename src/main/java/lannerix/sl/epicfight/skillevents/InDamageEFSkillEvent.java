/*
 * Sends a LivingDamageEvent to the skills of the players involved. The player who was hurt gets
 * the take-damage callback. The player returned by m_7639_ gets the deal-damage callback, and also
 * the player-damage callback when the extra source test passes.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import lannerix.sl.epicfight.interfaces.skills.combat.IOnLivingDamageEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InDamageEFSkillEvent {

     public static void onSkillDamagePayload(LivingDamageEvent event) {

        LivingEntity target = event.getEntity();
        DamageSource sourceEvent = event.getSource();
        Entity source = sourceEvent.m_7639_();

        // Runs before the source checks, so a player who damages themself gets the take callback
        // first and then the deal callbacks.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget,
                    IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onTakeDamageEvent(event, container));
        }

        if (source instanceof Player playerSource) {

            EFSkillEventDispatcher.SkillDispatcher(playerSource,
                    IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onDealDamageEvent(event, container));

            // Needs m_7640_ to be this same player object and m_19385_ to equal "player";
            // otherwise only the general deal callback runs.
            if (sourceEvent.m_7640_() == playerSource && sourceEvent.m_19385_().equals("player")) {
                EFSkillEventDispatcher.SkillDispatcher(playerSource,
                        IOnLivingDamageEFSkillEvent.class, (skill, container) -> skill.onDealPlayerDamageEvent(event, container));
            }
        }

   }

}
