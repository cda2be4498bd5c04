/*
 * Gives a skill a hook into Forge's living-entity fall event; the default body does nothing, so
 * implementers override it only when needed.
 */
package lannerix.sl.epicfight.interfaces.skills.movement;

import net.minecraftforge.event.entity.living.LivingFallEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingFallEFSkillEvent extends EpicFightSkillEvent {

    default void onLivingFallEvent(LivingFallEvent event, SkillContainer skillContainer){
    }
}
