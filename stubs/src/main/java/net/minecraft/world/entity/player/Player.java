// Stand-in for Minecraft's Player (net.minecraft.world.entity.player), written from slm_epicfight's callers.
package net.minecraft.world.entity.player;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private Consumer<Component> messageOutput = message -> {};

    public Player(Level level, String name) {
        super(level, name);
    }

    /**
     * Chat and action bar messages reach one output, which drops them until one is set.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messageOutput.accept(message);
    }

    public void setMessageOutput(Consumer<Component> output) {
        messageOutput = output;
    }
}
