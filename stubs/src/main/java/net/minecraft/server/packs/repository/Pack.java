// Stand-in for Minecraft's Pack (net.minecraft.server.packs.repository): a found pack that can open its resources.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;

/**
 * Keeps only an id and an opener; the title, flags, type, position and source given to the factory
 * are dropped, unlike the game.
 */
public class Pack {
    private final String id;
    private final ResourcesSupplier resources;

    private Pack(String id, ResourcesSupplier resources) {
        this.id = id;
        this.resources = resources;
    }

    // Null when the pack has no "pack" metadata section.
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        try (PackResources opened = resources.open(id)) {
            if (opened.m_5550_(PackMetadataSection.TYPE) == null) return null;
        }
        return new Pack(id, resources);
    }

    public String getId() {
        return id;
    }

    public PackResources open() {
        return resources.open(id);
    }

    public interface ResourcesSupplier {
        PackResources open(String id);
    }

    public enum Position { TOP, BOTTOM }
}
