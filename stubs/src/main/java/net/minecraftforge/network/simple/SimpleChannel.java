// Stand-in for Forge's network channel (net.minecraftforge.network.simple), written from slm_epicfight's library callers.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

/** No server runs here: each message is kept, in order, for the host or a test to read. */
public class SimpleChannel {
    private final List<Object> toServer = new ArrayList<>();
    private final Map<ServerPlayer, List<Object>> toPlayers = new IdentityHashMap<>();

    public synchronized void sendToServer(Object msg) {
        toServer.add(msg);
    }

    public synchronized void send(PacketDistributor.PacketTarget target, Object msg) {
        toPlayers.computeIfAbsent(target.player(), p -> new ArrayList<>()).add(msg);
    }

    public synchronized List<Object> getSentToServer() {
        return List.copyOf(toServer);
    }

    public synchronized List<Object> getSentTo(ServerPlayer player) {
        return List.copyOf(toPlayers.getOrDefault(player, Collections.emptyList()));
    }
}
