package lannerix.sl.epicfight.interfaces.phases;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Takes a slot id in place of the silent flag used by the other phase hooks.
 */
public interface IEntityState {
    void AttackInteractionState(PlayerPatch<?> playerpatch, Player player, int slotid);
}
