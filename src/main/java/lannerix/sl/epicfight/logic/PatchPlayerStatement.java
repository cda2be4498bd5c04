/*
 * Server-side counterparts of the client helpers that work from a Player or from a player tick
 * event instead of the local client player. The validity checks chain: a patch is valid only if it
 * is non-null and its wrapped player passes PlayerStatement's check, in a strict form or in a form
 * that allows death. The tick helper returns a patch only when both checks pass. The combat helper
 * gives the player's persistent NBT to an extractor only while the patch is in Epic Fight mode.
 */
package lannerix.sl.epicfight.logic;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

import lannerix.sl.library.logic.PlayerStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class PatchPlayerStatement extends PlayerStatement {

    /**
     * Also requires the wrapped entity to pass PlayerStatement's validity check.
     */
    public static boolean isValidPatchedPlayer(PlayerPatch<?> patchPlayer) {
       return patchPlayer != null && PlayerStatement.isValidPlayer(patchPlayer.getOriginal());
    }
    /**
     * Same as isValidPatchedPlayer, but uses PlayerStatement's variant that still accepts a dead
     * player.
     */
    public static boolean isValidPatchedPlayerAllowDeath(PlayerPatch<?> patchPlayer) {
        return patchPlayer != null && PlayerStatement.isValidPlayerAllowDeath(patchPlayer.getOriginal());
    }

    /**
     * Uses the player carried by the tick event. It returns null at whichever check fails first,
     * player or patch, so callers need only a null test.
     */
    public static PlayerPatch<?> safeParametricePlayerPatchTickEvent(TickEvent.PlayerTickEvent serverTickEvent){
        Player player = serverTickEvent.player;
        if(!PlayerStatement.isValidPlayer(player)){
            return null;
        }

        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if(!isValidPatchedPlayer(playerPatch)) {
            return null;
        }
        return playerPatch;
    }

    /**
     * The extractor sees the persistent data only when the player is non-null and in Epic Fight
     * mode; otherwise defaultValue is returned without calling it.
     */
    public static <T> T getIfInCombatMode(Player player, Function<CompoundTag, T> extractor, T defaultValue) {
        if (player != null && isInCombatMode(player)) {
            CompoundTag tag = player.getPersistentData();
            return extractor.apply(tag);
        }
        return defaultValue;
    }

    /**
     * Reports false when the player has no PlayerPatch, and otherwise the patch's Epic Fight mode
     * flag.
     */
    private static boolean isInCombatMode(Player player){
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerPatch != null) {
            return playerPatch.isEpicFightMode();
        }
        return false;
    }

}
