/*
 * Hook for an animation's anticipation phase, given the player patch, player and a silent flag.
 */
package lannerix.sl.epicfight.interfaces.phases;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IAnticipationState {
    void AnticipationState(PlayerPatch<?> playerpatch, Player player, boolean issilent);
}
