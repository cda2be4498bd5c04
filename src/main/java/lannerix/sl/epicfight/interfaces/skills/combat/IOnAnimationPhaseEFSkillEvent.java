/*
 * Receives animation phase events for a skill, carrying the caller and skill identity from
 * EpicFightSkillEvent that isSameSkill compares.
 */
package lannerix.sl.epicfight.interfaces.skills.combat;

import lannerix.sl.epicfight.forgeevents.EFPlayerAnimationEvent;
import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnAnimationPhaseEFSkillEvent extends EpicFightSkillEvent {
	
	/**
	 * Every hook here has an empty default body, so an implementer overrides only the phases it
	 * needs and the others do nothing.
	 */
	default void onAnticipationAnimationEvent(EFPlayerAnimationEvent.AnimationEvent anticipationEvent, SkillContainer container) {
	
	}
	
	default void onAttackAnimationEvent(EFPlayerAnimationEvent.AnimationEvent attackEvent, SkillContainer container) {
	
	}
	
	default void onRecoveryAnimationEvent(EFPlayerAnimationEvent.AnimationEvent recoveryEvent, SkillContainer container) {
	
	}
	
	default void onAnimationPhaseEvent(EFPlayerAnimationEvent.AnimationEvent phaseEvent, SkillContainer container) {
	
	}
}
