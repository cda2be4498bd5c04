/*
 * Gives a skill a hook into Forge's living-entity heal event; the default body does nothing, so
 * implementers override it only when needed.
 */
package lannerix.sl.epicfight.interfaces.skills.status;

import net.minecraftforge.event.entity.living.LivingHealEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingHealEFSkillEvent extends EpicFightSkillEvent{
    default void onLivingHealEvent(LivingHealEvent healEvent, SkillContainer skillContainer ){

    }
}
