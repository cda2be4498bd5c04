/*
 * Turns Forge's MovementInputUpdateEvent into an InputEvent that also carries the local player's
 * Epic Fight patch. It posts that event on the Forge event bus, where EFClientEventRunner picks it
 * up.
 */
package lannerix.sl.epicfight.forgeevents.client;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.events.client.PlayerMovementInputEvent;
import lannerix.sl.library.logic.ExecutionStatement;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class EFMovementInputEvent {
    public static class InputEvent extends PlayerMovementInputEvent.AInputEvent{
        @Nullable
        private final LocalPlayerPatch localPlayerPatch;

        public InputEvent(MovementInputUpdateEvent event) {
            super(event);
            // Looked up once when the event is built. The cast requires the event's entity to be a
            // LocalPlayer, and the patch may be null, so listeners must check it.
            this.localPlayerPatch = EpicFightCapabilities.getLocalPlayerPatch((LocalPlayer) event.getEntity());
        }

        @Nullable
        public LocalPlayerPatch getLocalPlayerPatch() {
            return localPlayerPatch;
        }
    }

    @SubscribeEvent
    public static void onPlayerMovementInput(MovementInputUpdateEvent event) {
        // A new InputEvent is built and posted for every movement input update that passes the
        // runConditionally gate.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(),
                () -> MinecraftForge.EVENT_BUS.post(new InputEvent(event)));
    }
}
