package lannerix.sl.epicfight.interfaces.skills.ia;

import lannerix.sl.epicfight.forgeevents.EFOnTargetEvent;
import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

/**
 * Events to retrieve an Inventory Action's target
 */
public interface IOnTargetEntityEFSkillEvent extends EpicFightSkillEvent {
	
	/**
	 * Functionality from the Pre-target event.
	 * Can deal with both sides.
	 * @param event a {@link EFOnTargetEvent.EpicFightTargetEvent} instance.
	 * @param container user's skill container.
	 */
	default void onTargetEntity(EFOnTargetEvent.EpicFightTargetEvent event, SkillContainer container)
	{
		// Entities 'PreTarget' functionalities
	}
	
	/**
	 * Post event.
	 * Only for the server side, retrieve the target mob!
	 * @param event a {@link EFOnTargetEvent.EpicFightServerTargetEvent} instance.
	 * @param container user's skill container.
	 */
	default void onServerTargetEntity(EFOnTargetEvent.EpicFightServerTargetEvent event, SkillContainer container)
	{
		// This will work only on server side
	}
	
	/**
	 * Post event.
	 * Only for the client side, retrieve the target mob for rendering instances!
	 * @param event a {@link EFOnTargetEvent.EpicFightClientTargetEvent} instance.
	 * @param container user's skill container.
	 */
	default void onClientTargetEntity(EFOnTargetEvent.EpicFightClientTargetEvent event, SkillContainer container)
	{
		// This will work only on the Client side
	}
}
