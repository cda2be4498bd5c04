// Stand-in for Forge's packet targets (net.minecraftforge.network), written from slm_epicfight's library callers.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public enum PacketDistributor {
    PLAYER;

    public PacketTarget with(Supplier<ServerPlayer> player) {
        return new PacketTarget(player.get());
    }

    /** Where a message goes: one player. */
    public record PacketTarget(ServerPlayer player) {
    }
}
