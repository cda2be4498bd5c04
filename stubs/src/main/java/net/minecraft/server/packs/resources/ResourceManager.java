// Stand-in for Minecraft's ResourceManager (net.minecraft.server.packs.resources), written from slm_epicfight's callers.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

/**
 * Only path listing and single lookup, of the game's many methods.
 */
public interface ResourceManager {
    Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);

    Optional<Resource> m_213713_(ResourceLocation location);
}
