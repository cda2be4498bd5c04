// Replacement for the maker's library (lannerix.sl.library.events), written from slm_epicfight's callers.
package lannerix.sl.library.events;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerAttackSpeedEvent {
    public static class AttackSpeedEvent extends Event {
        private final Player player;

        public AttackSpeedEvent(Player player) { this.player = player; }

        public Player getEntity() { return player; }
    }

    public abstract static class AAttackSpeedEvent extends Event {
        private final Player player;

        public AAttackSpeedEvent(Player player) { this.player = player; }

        public Player getPlayer() { return player; }
    }
}
