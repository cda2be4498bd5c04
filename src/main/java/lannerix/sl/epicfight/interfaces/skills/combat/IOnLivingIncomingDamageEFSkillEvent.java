package lannerix.sl.epicfight.interfaces.skills.combat;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * LivingHurtEvent callbacks, which run before the damage is applied. The dealt-damage variants get
 * the dealer's container, and the take variant gets the taker's.
 */
public interface IOnLivingIncomingDamageEFSkillEvent extends EpicFightSkillEvent {
	
	/**
	 * Wait until Epic Fight sends the attack damage event first!
	 * [Not Useful]
	 * @param event a LivingHurtEvent
	 * @param container dealer's skill container
	 */
	default void onLivingIncomingPlayerDealtDamageEvent(LivingHurtEvent event, SkillContainer container)
	{
	
	}
	
	/**
	 * This one is more close to the Dealt damage event, it takes and gives the proper attack damage
	 * while on Epic Fight's event.
	 * @param event a LivingHurtEvent
	 * @param container dealer's skill container
	 */
	default void onLivingIncomingDealtDamageEvent(LivingHurtEvent event, SkillContainer container)
	{
	
	}
	
	/**
	 * It's more on the saying, if a mob damages the player this function could be more useful than the
	 * 'onDealDamageEvent' on IOnLivingDamageEFSkillEvent.java
	 * @param event a LivingHurtEvent
	 * @param container taker's skill container
	 */
	default void onLivingIncomingTakeDamageEvent(LivingHurtEvent event, SkillContainer container)
	{
	
	}
}
