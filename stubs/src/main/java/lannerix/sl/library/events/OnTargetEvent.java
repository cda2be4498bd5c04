// Replacement for the maker's library (lannerix.sl.library.events), written from slm_epicfight's callers.
package lannerix.sl.library.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class OnTargetEvent {
    // Both extend Event directly: a base extending TargetEvent would be reposted to itself.
    public static class TargetEvent extends Event {
        private final Player player;
        private final LivingEntity target;

        public TargetEvent(Player player, LivingEntity target) {
            this.player = player;
            this.target = target;
        }

        public Player getPlayer() { return player; }

        public Level getLevel() { return player.m_9236_(); }

        public LivingEntity getTarget() { return target; }
    }

    public abstract static class ATargetEvent extends Event {
        private final Player player;

        public ATargetEvent(Player player, LivingEntity target) {
            this.player = player;
        }

        public Player getPlayer() { return player; }
    }
}
