// Stand-in for Minecraft's ItemStack (net.minecraft.world.item), written from slm_epicfight's callers.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(ResourceLocation.fromNamespaceAndPath("minecraft", "air")));
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Only the EMPTY instance counts as empty; no count exists here.
     */
    public boolean m_41619_() {
        return this == EMPTY;
    }

    public Item m_41720_() {
        return item;
    }
}
