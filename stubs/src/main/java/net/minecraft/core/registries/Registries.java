// Stand-in for Minecraft's Registries (net.minecraft.core.registries): the creative tab registry key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Holds only the creative tab registry's key, under minecraft:root.
 */
public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = new ResourceKey<>(
        ResourceLocation.fromNamespaceAndPath("minecraft", "root"), ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab"));
}
