// Stand-in for Minecraft's LivingEntity (net.minecraft.world.entity), written from slm_epicfight's callers.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Held items, used hand and liveness are plain fields changed only by the setters here.
 */
public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public LivingEntity(Level level, String name) {
        super(level, name);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public void setUsedHand(InteractionHand hand) {
        usedHand = hand;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }
}
