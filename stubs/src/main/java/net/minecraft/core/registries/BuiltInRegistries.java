// Stand-in for Minecraft's BuiltInRegistries (net.minecraft.core.registries): the item registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = item -> item.id;
}
