/*
 * Turns a per-player persistent flag into Epic Fight use-input events. At the END of each player
 * tick, if the boolean under "minecraft:use_item/event/lazy" in the player's persistent data is
 * true, it posts ClientUseInputEvent or ServerUseInputEvent on the Forge bus, depending on the
 * level's f_46443_ flag, and then UseInputEvent. Each event subclass looks up the player's Epic
 * Fight patch in its constructor and keeps that reference for its listeners.
 */
package lannerix.sl.epicfight.forgeevents;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.events.client.KeyUseInputEventSync;
import lannerix.sl.library.logic.ExecutionStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class EFKeyUseInputEvent {

    @SubscribeEvent
    public static void onPlayerTickEvent(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> {

            Player player = event.player;
            boolean isClient = player.m_9236_().f_46443_;

            // The flag is only read here and never cleared, so the events are posted again on
            // every tick while it stays true.
            if (player.getPersistentData().m_128471_("minecraft:use_item/event/lazy")) {
                if (isClient) {
                    // The side-specific event is posted first, so its listeners finish before
                    // UseInputEvent listeners run in the same tick.
                    MinecraftForge.EVENT_BUS.post(new ClientUseInputEvent(event));
                } else {
                    MinecraftForge.EVENT_BUS.post(new ServerUseInputEvent(event));
                }
                MinecraftForge.EVENT_BUS.post(new UseInputEvent(event));
            }
        });
    }

    public static class ClientUseInputEvent extends KeyUseInputEventSync.AUseInputEvent {

        private final PlayerPatch<?> playerPatch;

        public ClientUseInputEvent(TickEvent.PlayerTickEvent event) {
            super(event);
            // The patch is looked up once when the event is built; getPlayerPatch returns that
            // stored reference.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(event.player);
        }

        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

    public static class ServerUseInputEvent extends KeyUseInputEventSync.AUseInputEvent {

        private final ServerPlayerPatch serverPlayerPatch;

        public ServerUseInputEvent(TickEvent.PlayerTickEvent event) {
            super(event);
            // The cast needs a ServerPlayer; the tick handler builds this event only on the branch
            // where isClient is false.
            this.serverPlayerPatch = EpicFightCapabilities.getServerPlayerPatch((ServerPlayer) event.player);
        }

        public ServerPlayerPatch getServerPlayerPatch() {
            return serverPlayerPatch;
        }
    }

    public static class UseInputEvent extends KeyUseInputEventSync.AUseInputEvent {

        private final PlayerPatch<?> playerPatch;

        public UseInputEvent(TickEvent.PlayerTickEvent event) {
            super(event);
            // Same lookup as ClientUseInputEvent, so listeners that do not care about the side can
            // use this event instead.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(event.player);
        }

        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

}
