// Stand-in for Forge's movement input event (net.minecraftforge.client.event), written from slm_epicfight's callers.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class MovementInputUpdateEvent extends Event {
    private final Player player;

    public MovementInputUpdateEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
