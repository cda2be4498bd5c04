// Replacement for the maker's library (lannerix.sl.library.network), written from slm_epicfight's callers.
package lannerix.sl.library.network;

import lannerix.sl.library.SLLCore;

public class CTSFocalTagSyncSender {
    public static void sendBoolean(String tag, boolean value) {
        SLLCore.PACKET_HANDLER.sendToServer(new FocalTagSyncMessage(tag, value));
    }
}
