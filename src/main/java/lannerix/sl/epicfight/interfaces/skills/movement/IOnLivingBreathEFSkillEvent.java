/*
 * Gives a skill a hook into Forge's living-entity breathe event; the default body does nothing, so
 * implementers override it only when needed.
 */
package lannerix.sl.epicfight.interfaces.skills.movement;

import net.minecraftforge.event.entity.living.LivingBreatheEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingBreathEFSkillEvent extends EpicFightSkillEvent {

    default void onLivingBreathEvent(LivingBreatheEvent event, SkillContainer skillContainer){
    }
}
