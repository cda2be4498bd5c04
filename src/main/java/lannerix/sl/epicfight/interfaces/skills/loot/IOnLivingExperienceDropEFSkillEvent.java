/*
 * Skill hook for living experience drop events, taking the skill container; the default body is
 * empty, so it does nothing unless overridden.
 */
package lannerix.sl.epicfight.interfaces.skills.loot;

import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnLivingExperienceDropEFSkillEvent extends EpicFightSkillEvent {
	
	default void onLivingExperienceDropEvent(LivingExperienceDropEvent event, SkillContainer container)
	{
	
	}
}
