// Replacement for the maker's library (lannerix.sl.library.events.client), written from slm_epicfight's callers.
package lannerix.sl.library.events.client;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.Event;

public class PlayerMovementInputEvent {
    public abstract static class AInputEvent extends Event {
        private final Player player;

        public AInputEvent(MovementInputUpdateEvent event) { this.player = event.getEntity(); }

        public Player getPlayer() { return player; }
    }
}
