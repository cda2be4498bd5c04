package lannerix.sl.epicfight.interfaces.skills.combat;

import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * Knockback callback. Fields of the Forge event can be changed to alter the knockback.
 */
public interface IOnLivingKnockBackEFSkillEvent extends EpicFightSkillEvent {
	
	/**
	 * Values from this event can be used to manipulate the knockback action from another player, or the same one.
	 * @param event an instance from LivingKnockBackEvent.
	 * @param container player's skill container.
	 */
	default void onLivingKnockBackEvent(LivingKnockBackEvent event, SkillContainer container)
	{
	
	}
}
