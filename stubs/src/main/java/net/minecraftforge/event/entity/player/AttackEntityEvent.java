// Stand-in for Forge's attack entity event (net.minecraftforge.event.entity.player), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AttackEntityEvent extends Event {
    private final Player player;

    /** The target is not read by the mod, so it is not kept. */
    public AttackEntityEvent(Player player, Entity target) {
        this.player = player;
    }

    /** The attacking player. */
    public Player getEntity() {
        return player;
    }
}
