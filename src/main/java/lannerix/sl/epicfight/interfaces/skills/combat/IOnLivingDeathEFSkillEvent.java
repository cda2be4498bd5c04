package lannerix.sl.epicfight.interfaces.skills.combat;

import net.minecraftforge.event.entity.living.LivingDeathEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * Death callbacks. The kill hook gets the dealer's container, and the death hook gets the
 * player's.
 */
public interface IOnLivingDeathEFSkillEvent extends EpicFightSkillEvent {
	
	/**
	 * One of the last events that will be called when a living entity gets killed.
	 * @param event an instance from LivingDeathEvent.
	 * @param container player's skill container.
	 */
	default void onLivingDeathEvent(LivingDeathEvent event, SkillContainer container)
	{
	
	}
	
	/**
	 * Post event functionality.
	 * @param event an instance from LivingDeathEvent.
	 * @param container dealer's skill container.
	 */
	default void onLivingKillEvent(LivingDeathEvent event, SkillContainer container)
	{
	
	}
}
