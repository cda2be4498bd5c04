/*
 * Skill hook for attack speed events, taking the skill container; the default body is empty, so it
 * does nothing unless overridden.
 */
package lannerix.sl.epicfight.interfaces.skills.combat;

import lannerix.sl.epicfight.forgeevents.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnAttackSpeedEFSkillEvent extends EpicFightSkillEvent {
	
	default void onAttackSpeed(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent event, SkillContainer container)
	{
	
	}
}
