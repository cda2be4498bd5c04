/*
 * Sends a LivingHurtEvent to the skills of the players involved. A hurt player gets the incoming
 * take-damage callback, and a player found through m_7639_ gets the dealt callback. That player
 * also gets the player-dealt callback when m_7640_ is the same player and m_19385_ equals
 * "player".
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import lannerix.sl.epicfight.interfaces.skills.combat.IOnLivingIncomingDamageEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InIncomingDamageEFSkillEvent {

    public static void onSkillIncomingDamagePayload(LivingHurtEvent event) {

        LivingEntity target = event.getEntity();
        DamageSource sourceEvent = event.getSource();
        Entity source = sourceEvent.m_7639_();

        // Runs before the source checks, so self-inflicted damage gives one player the take
        // callback and then the dealt callbacks.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget,
                    IOnLivingIncomingDamageEFSkillEvent.class, (skill, container) -> skill.onLivingIncomingTakeDamageEvent(event, container));
        }

        if (source instanceof Player playerSource) {

            EFSkillEventDispatcher.SkillDispatcher(playerSource,
                    IOnLivingIncomingDamageEFSkillEvent.class, (skill, container) -> skill.onLivingIncomingDealtDamageEvent(event, container));

            // Both conditions must hold; otherwise only the general dealt callback runs for the
            // source player.
            if (sourceEvent.m_7640_() == playerSource && sourceEvent.m_19385_().equals("player")) {
                EFSkillEventDispatcher.SkillDispatcher(playerSource,
                        IOnLivingIncomingDamageEFSkillEvent.class, (skill, container) -> skill.onLivingIncomingPlayerDealtDamageEvent(event, container));
            }
        }

    }

}
