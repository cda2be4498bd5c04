// Replacement for the maker's library (lannerix.sl.library.events.client), written from slm_epicfight's callers.
package lannerix.sl.library.events.client;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;

public class KeyUseInputEventSync {
    public abstract static class AUseInputEvent extends Event {
        private final Player player;

        public AUseInputEvent(TickEvent.PlayerTickEvent event) { this.player = event.player; }

        public Player getPlayer() { return player; }
    }
}
