package lannerix.sl.epicfight.interfaces.phases;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Takes the entity-state level in place of the silent flag used by the other phase hooks.
 */
public interface IEntityState {
    void AttackInteractionState(PlayerPatch<?> playerpatch, Player player, int state);
}
