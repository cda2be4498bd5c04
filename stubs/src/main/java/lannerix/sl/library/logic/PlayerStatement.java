// Replacement for the maker's library (lannerix.sl.library.logic), written from slm_epicfight's callers.
package lannerix.sl.library.logic;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

public class PlayerStatement {
    public static boolean isValidPlayer(Player player) {
        return player != null && player.m_6084_();
    }

    public static boolean isValidPlayerAllowDeath(Player player) {
        return player != null;
    }

    public static Player safeParametricePlayerTickEvent(TickEvent.PlayerTickEvent event) {
        return isValidPlayer(event.player) ? event.player : null;
    }
}
