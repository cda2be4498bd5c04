package lannerix.sl.epicfight.interfaces.skills.combat;

import net.minecraftforge.event.entity.living.LivingDamageEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * Damage callbacks from LivingDamageEvent. Dealt-damage hooks get the dealer's container, and the
 * taken-damage hook gets the taker's.
 */
public interface IOnLivingDamageEFSkillEvent extends EpicFightSkillEvent {
	
	/**
	 * Post Combat event.
	 * @param postEvent post event from LivingDamageEvent.
	 * @param container player's skill container.
	 */
	default void onDealPlayerDamageEvent(LivingDamageEvent postEvent, SkillContainer container)
	{
	
	}
	
	/**
	 * Pre Combat event.
	 * @param preEvent pre event from LivingDamageEvent.
	 * @param container player's skill container.
	 */
	default void onDealDamageEvent(LivingDamageEvent preEvent, SkillContainer container)
	{
	
	}
	
	/**
	 * Pre event functionality.
	 * @param preEvent pre event from LivingDamageEvent.
	 * @param container taker's skill container.
	 */
	default void onTakeDamageEvent(LivingDamageEvent preEvent, SkillContainer container)
	{
	
	}
}
