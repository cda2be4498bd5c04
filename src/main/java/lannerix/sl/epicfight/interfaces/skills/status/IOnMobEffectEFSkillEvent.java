/*
 * Gives a skill four hooks into Forge's mob effect events: added, removed, expired and applicable.
 * Each receives the skill's container and does nothing by default, so implementers override only
 * the phases they care about.
 */
package lannerix.sl.epicfight.interfaces.skills.status;

import net.minecraftforge.event.entity.living.MobEffectEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnMobEffectEFSkillEvent extends EpicFightSkillEvent{
    default void onAddedMobEffect(MobEffectEvent.Added addedEvent, SkillContainer skillContainer ){
    }
    default void onRemoveMobEffect(MobEffectEvent.Remove removeEvent, SkillContainer skillContainer ){

    }
    default void onExpiredMobEffect(MobEffectEvent.Expired expiredEvent, SkillContainer skillContainer ){

    }
    default void onApplicableMobEffect(MobEffectEvent.Applicable applicableEvent, SkillContainer skillContainer ){

    }
}
