/*
 * Passes a player animation event to that player's skills through EFSkillEventDispatcher. The
 * tracker is updated first with the patch's entity-state level. Then at most one phase callback
 * fires, chosen by the previous state when the state rises from 0, 1 or 2. onAnimationPhaseEvent
 * always fires last.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.forgeevents.EFPlayerAnimationEvent;
import lannerix.sl.epicfight.interfaces.skills.combat.IOnAnimationPhaseEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InAnimationEFSkillEvent {

   public static void onEpicFightAnimationPayload(EFPlayerAnimationEvent.AnimationEvent event) {

        Player player = event.getPlayer();

        // Runs before any dispatch, on every event, whether or not the state changed.
        EFPlayerAnimationEvent.EntityStateTracker.update(player, event.getPlayerPatch().getEntityState().getLevel());

        // Keyed on the previous state only: 0 to 1 and 0 to 2 both fire anticipation, while 1 to 0
        // fires nothing here.
        if (event.getPrevState() == 0 && event.getPrevState() < event.getState()) {
            EFSkillEventDispatcher.SkillDispatcher(player,
                    IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onAnticipationAnimationEvent(event, container));
        }

        if (event.getPrevState() == 1 && event.getPrevState() < event.getState()) {
            EFSkillEventDispatcher.SkillDispatcher(player,
                    IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onAttackAnimationEvent(event, container));
        }

        if (event.getPrevState() == 2 && event.getPrevState() < event.getState()) {
            EFSkillEventDispatcher.SkillDispatcher(player,
                    IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onRecoveryAnimationEvent(event, container));
        }

       // Fires for every event, including those with no state change, after any phase callback.
       EFSkillEventDispatcher.SkillDispatcher(player,
               IOnAnimationPhaseEFSkillEvent.class, (skill, container) -> skill.onAnimationPhaseEvent(event, container));

   }

}
