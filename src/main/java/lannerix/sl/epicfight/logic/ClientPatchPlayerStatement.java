/*
 * Client-side helpers that look up the local player through Minecraft's instance and resolve their
 * Epic Fight player patch. The tick helper returns null unless both the player and the patch pass
 * validity checks, where the patch check comes from PatchPlayerStatement. The combat helpers read
 * the patch's Epic Fight mode flag and, only while it is on, hand the player's persistent NBT data
 * to a caller-supplied extractor.
 */
package lannerix.sl.epicfight.logic;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

import lannerix.sl.library.logic.ClientPlayerStatement;
import lannerix.sl.library.logic.PlayerStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ClientPatchPlayerStatement extends ClientPlayerStatement {

    /**
     * Reads the local player, not anything from the event, and returns null if that player fails
     * isValidPlayer or the patch fails isValidPatchedPlayer. The second check also revalidates the
     * patch's wrapped player, so callers can use a non-null result without further checks.
     */
    public static PlayerPatch<?> safeParametricePlayerPatchTickEvent(TickEvent.ClientTickEvent clientTickEvent){
        Player player = Minecraft.m_91087_().f_91074_;
        if(!PlayerStatement.isValidPlayer(player)){
            return null;
        }

        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if(!PatchPlayerStatement.isValidPatchedPlayer(playerPatch)) {
            return null;
        }
        return playerPatch;
    }

    /**
     * The extractor runs only while the local player exists and is in Epic Fight mode; otherwise
     * defaultValue is returned unchanged. Whatever the extractor returns, null included, is passed
     * through as is.
     */
    public static <T> T getIfInCombatMode(Function<CompoundTag, T> extractor, T defaultValue) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && isInCombatMode(player)) {
            CompoundTag tag = player.getPersistentData();
            return extractor.apply(tag);
        }
        return defaultValue;
    }

    /**
     * Returns false when no patch is found for the local player, and otherwise the patch's own
     * Epic Fight mode flag.
     */
    public static boolean isInCombatMode(){
        Player player = Minecraft.m_91087_().f_91074_;
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerPatch != null) {
            return playerPatch.isEpicFightMode();
        }
        return false;
    }

    /**
     * Same test as the public no-argument version, but for a given player; getIfInCombatMode calls
     * it after its own null check.
     */
    private static boolean isInCombatMode(Player player){
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerPatch != null) {
            return playerPatch.isEpicFightMode();
        }
        return false;
    }

}
