/*
 * Runs per player tick and posts up to two Epic Fight state events. The interaction event needs a
 * held stack with an attack-damage attribute and an item implementing a phase interface. The
 * animation event needs the f_46443_ flag of the player's level to be false and an entity state
 * level that differs from the one stored for the player.
 */
package lannerix.sl.epicfight.forgeevents;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import lannerix.sl.epicfight.logic.PatchPlayerStatement;
import lannerix.sl.library.logic.ItemStatement;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class PlayerTickEventHandler {
    public static void playerTickPayload(TickEvent.PlayerTickEvent event) {
        PlayerPatch<?> playerPatch = PatchPlayerStatement.safeParametricePlayerPatchTickEvent(event);
        if (playerPatch == null) { return; }

        if (!PatchPlayerStatement.isValidPlayer(playerPatch.getOriginal())) { return; }

        // If either check fails, the interaction tracker is not updated that tick, so the next
        // posted event compares against the last stored level.
        if (ItemStatement.hasAnyAttackDamageAttribute(event.player.m_21205_())
            && EFPlayerInteractionEvent.isTrustedPatchItem(event)) {
            MinecraftForge.EVENT_BUS.post(new EFPlayerInteractionEvent
                    .EFAttackInteractionState(
                            playerPatch,
                            EFPlayerInteractionEvent.EntityStateTracker.getPrevious(event.player),
                            event));
        }

        if (!playerPatch.getOriginal().m_9236_().f_46443_) {
            int prev = EFPlayerAnimationEvent.EntityStateTracker.getPrevious(event.player);
            int state = playerPatch.getEntityState().getLevel();

            if (prev != state) {
                MinecraftForge.EVENT_BUS.post(new EFPlayerAnimationEvent.AnimationEvent(playerPatch, prev));
                // Recorded after posting, so the event receives the old level and the same change
                // is not posted again on the next tick.
                EFPlayerAnimationEvent.EntityStateTracker.update(event.player, state);
            }
        }
    }
}
