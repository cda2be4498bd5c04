/*
 * Hook for an animation's attack phase, given the player patch, player and silent flag.
 */
package lannerix.sl.epicfight.interfaces.phases;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IAttackState {
    void AttackState(PlayerPatch<?> playerpatch, Player player, boolean issilent);
}
