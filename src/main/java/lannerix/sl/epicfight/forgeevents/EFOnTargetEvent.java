/*
 * Re-posts the library's OnTargetEvent.TargetEvent as Epic Fight events that carry the player's
 * PlayerPatch. For a non-null target it posts EpicFightClientTargetEvent or
 * EpicFightServerTargetEvent, chosen by the level's f_46443_ flag, then the side-neutral
 * EpicFightTargetEvent, so side-specific listeners run first. The three event classes have the
 * same shape: each looks up the patch in its constructor and marks it @Nullable, so listeners must
 * handle a missing patch.
 */
package lannerix.sl.epicfight.forgeevents;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.events.OnTargetEvent;
import lannerix.sl.library.logic.ExecutionStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFOnTargetEvent {

    @SubscribeEvent
    public static void onTargetEvent(OnTargetEvent.TargetEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> {

            Player player = event.getPlayer();
            Level level = event.getLevel();
            LivingEntity target = event.getTarget();

            // target is already typed LivingEntity, so this instanceof test fails only when target
            // is null, and in that case nothing is posted.
            if (target instanceof LivingEntity) {
                if (level.f_46443_) {
                    MinecraftForge.EVENT_BUS.post(new EpicFightClientTargetEvent(player, target));
                } else {
                    MinecraftForge.EVENT_BUS.post(new EpicFightServerTargetEvent(player, target));
                }
                MinecraftForge.EVENT_BUS.post(new EpicFightTargetEvent(player, target));
            }
        });
    }

    public static class EpicFightTargetEvent extends OnTargetEvent.ATargetEvent {

        @Nullable private final PlayerPatch<?> playerPatch;

        public EpicFightTargetEvent(Player player, LivingEntity target) {
            super(player, target);
            // The patch is fetched once here; when the lookup yields none, getPlayerPatch returns
            // null to listeners.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

    public static class EpicFightServerTargetEvent extends OnTargetEvent.ATargetEvent {

        @Nullable private final PlayerPatch<?> playerPatch;

        public EpicFightServerTargetEvent(Player player, LivingEntity target) {
            super(player, target);
            // Same lookup as EpicFightTargetEvent; this class differs only by type, which lets
            // listeners subscribe to the server case alone.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

    public static class EpicFightClientTargetEvent extends OnTargetEvent.ATargetEvent {

        @Nullable private final PlayerPatch<?> playerPatch;

        public EpicFightClientTargetEvent(Player player, LivingEntity target) {
            super(player, target);
            // Same lookup again; the client variant exists so listeners can subscribe to the
            // client case alone.
            this.playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        }

        @Nullable
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

}
