/*
 * Routes a generic mob-effect event to the skills of the affected player. It tests the event
 * against four MobEffectEvent subtypes: Applicable, Expired, Added and Remove. When the entity is
 * a Player, it hands the event through the matching callback to each equipped skill that
 * implements IOnMobEffectEFSkillEvent. The checks are independent ifs and run in that order, and a
 * non-player entity or any other event type leads to no dispatch.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

import lannerix.sl.epicfight.interfaces.skills.status.IOnMobEffectEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InMobEffectEFSkillEvent {

    /**
     * Takes the base Event so one listener can receive every subtype, and each pattern variable
     * carries the narrowed type into its lambda.
     */
    public static void onMobEffectPayload(Event event){
        if (event instanceof MobEffectEvent.Applicable applicableEffect){
            LivingEntity target = applicableEffect.getEntity();
            if (target instanceof Player player){
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class,
                        (skill, container) -> skill.onApplicableMobEffect(applicableEffect, container));
            }
        }
        if (event instanceof MobEffectEvent.Expired expiredEffect){
            LivingEntity target = expiredEffect.getEntity();
            if (target instanceof Player player){
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class,
                        (skill, container) -> skill.onExpiredMobEffect(expiredEffect, container));
            }
        }

        if (event instanceof MobEffectEvent.Added addedEffect){
            LivingEntity target = addedEffect.getEntity();
            if (target instanceof Player player){
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class,
                        (skill, container) -> skill.onAddedMobEffect(addedEffect, container));
            }
        }
        if (event instanceof MobEffectEvent.Remove removeEffect) {
            LivingEntity target = removeEffect.getEntity();
            if (target instanceof Player player) {
                EFSkillEventDispatcher.SkillDispatcher(player, IOnMobEffectEFSkillEvent.class,
                        (skill, container) -> skill.onRemoveMobEffect(removeEffect, container));
            }
        }
    }
}
