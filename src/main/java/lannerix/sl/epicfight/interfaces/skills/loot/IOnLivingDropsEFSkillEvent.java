/*
 * Skill hook for living drop events, taking the skill container; the empty default does nothing
 * unless overridden.
 */
package lannerix.sl.epicfight.interfaces.skills.loot;

import net.minecraftforge.event.entity.living.LivingDropsEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingDropsEFSkillEvent extends EpicFightSkillEvent {
	
	default void onLivingDropsEvent(LivingDropsEvent event, SkillContainer container)
	{
	
	}
}
