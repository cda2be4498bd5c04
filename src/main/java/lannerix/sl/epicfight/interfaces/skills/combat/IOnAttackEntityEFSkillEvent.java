package lannerix.sl.epicfight.interfaces.skills.combat;

import net.minecraftforge.event.entity.player.AttackEntityEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * Wraps Forge's AttackEntityEvent. It can fire without an Epic Fight animation.
 */
public interface IOnAttackEntityEFSkillEvent extends EpicFightSkillEvent {
	/** can be used to cancel out any physical damage attack, since it will trigger even if there's no Epic Fight animation. **/
	@SuppressWarnings("java:S1186")
	default void onAttackEntity(AttackEntityEvent event, SkillContainer container) {
	
	}
}
