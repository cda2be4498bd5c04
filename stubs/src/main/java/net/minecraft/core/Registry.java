// Stand-in for Minecraft's Registry (net.minecraft.core): gives an entry's id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceLocation m_7981_(T value);
}
