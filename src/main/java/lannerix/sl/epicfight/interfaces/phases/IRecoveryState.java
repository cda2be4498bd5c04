/*
 * Hook for an animation's recovery phase, given the player patch, player and silent flag.
 */
package lannerix.sl.epicfight.interfaces.phases;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IRecoveryState {
    void RecoveryState(PlayerPatch<?> playerpatch, Player player, boolean issilent);
}
