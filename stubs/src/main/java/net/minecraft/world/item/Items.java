// Stand-in for Minecraft's Items (net.minecraft.world.item): the item used as the creative tab's icon.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_42750_ = new Item(ResourceLocation.fromNamespaceAndPath("minecraft", "iron_sword"));
}
