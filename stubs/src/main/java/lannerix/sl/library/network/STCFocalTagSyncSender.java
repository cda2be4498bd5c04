// Replacement for the maker's library (lannerix.sl.library.network), written from slm_epicfight's callers.
package lannerix.sl.library.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import lannerix.sl.library.SLLCore;

public class STCFocalTagSyncSender {
    public static void sendBoolean(ServerPlayer player, String tag, boolean value) {
        SLLCore.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new FocalTagSyncMessage(tag, value));
    }
}
