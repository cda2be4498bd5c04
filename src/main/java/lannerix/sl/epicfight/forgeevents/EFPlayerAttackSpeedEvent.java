/*
 * Bridges the library's PlayerAttackSpeedEvent.AttackSpeedEvent to EFAttackSpeedEvent. When
 * PlayerStatement.isValidPlayer accepts the event's player, a new event carrying that player's
 * PlayerPatch is posted on the Forge bus, where EFEventRunner.onAttackSpeed picks it up.
 */
package lannerix.sl.epicfight.forgeevents;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.events.PlayerAttackSpeedEvent;
import lannerix.sl.library.logic.ExecutionStatement;
import lannerix.sl.library.logic.PlayerStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFPlayerAttackSpeedEvent {

    @SubscribeEvent
    public static void onPlayerAttackSpeedEvent(PlayerAttackSpeedEvent.AttackSpeedEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> {

            Player player = event.getEntity();

            // A player rejected by isValidPlayer produces no EFAttackSpeedEvent at all.
            if (PlayerStatement.isValidPlayer(player)) {
                MinecraftForge.EVENT_BUS.post(new EFAttackSpeedEvent(player));
            }
        });
    }

    public static class EFAttackSpeedEvent extends PlayerAttackSpeedEvent.AAttackSpeedEvent {

        @Nullable private final PlayerPatch<?> playerPatch;

        public EFAttackSpeedEvent(Player player) {
            super(player);
            // The patch is looked up once here and may be null, as the annotation marks, so
            // listeners must check it before use.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

}
