// Stand-in for Epic Fight's ServerPlayerPatch, written from slm_epicfight's callers.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.server.level.ServerPlayer;

public class ServerPlayerPatch extends PlayerPatch<ServerPlayer> {
    public ServerPlayerPatch(ServerPlayer player) {
        super(player);
    }
}
