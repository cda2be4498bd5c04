/*
 * Forwards a movement-input event to each equipped skill of the event's player that implements
 * IOnMovementInputEFSkillEvent, and does nothing when the event has no player.
 */
package lannerix.sl.epicfight.skillevents;

import lannerix.sl.epicfight.forgeevents.client.EFMovementInputEvent;
import lannerix.sl.epicfight.interfaces.skills.movement.IOnMovementInputEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InMovementInputEFSkillEvent {
    public static void onMovementInputPayload(EFMovementInputEvent.InputEvent event){
        // Keeps a null player away from the dispatcher, which starts by looking up that player's
        // patch.
        if (event.getPlayer() != null){
            EFSkillEventDispatcher.SkillDispatcher(event.getPlayer(), IOnMovementInputEFSkillEvent.class,
                    (skill, container) -> skill.onMovementInputEvent(event, container));
        }
    }
}
