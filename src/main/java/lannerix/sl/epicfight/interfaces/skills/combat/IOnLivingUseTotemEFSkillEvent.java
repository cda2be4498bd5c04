package lannerix.sl.epicfight.interfaces.skills.combat;

import net.minecraftforge.event.entity.living.LivingUseTotemEvent;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * Totem callbacks. The use hook comes first and can cancel the totem, and the trigger hook follows
 * it.
 */
public interface IOnLivingUseTotemEFSkillEvent extends EpicFightSkillEvent {
	
	
	/**
	 * Used before triggering the Totem effect, cancelling this event will negate all the Totem logic.
	 * Also, you can perform extra operations and do checks to the STACKS from the Totem.
	 * @param event an instance from LivingUseTotemEvent.
	 * @param container player's skill container.
	 */
	default void onLivingUseTotemEvent(LivingUseTotemEvent event, SkillContainer container)
	{
	
	}
	
	/**
	 * Used after 'onLivingUseTotemEvent' is called.
	 * @param event an instance from LivingUseTotemEvent.
	 * @param container player's skill container.
	 */
	default void onLivingTriggerTotemEvent(LivingUseTotemEvent event, SkillContainer container)
	{
	
	}
}
