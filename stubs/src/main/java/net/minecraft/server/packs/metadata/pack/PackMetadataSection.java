// Stand-in for Minecraft's PackMetadataSection (net.minecraft.server.packs.metadata.pack): the "pack" section of pack.mcmeta.
package net.minecraft.server.packs.metadata.pack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

/**
 * Reads the pack section's description and format number.
 */
public record PackMetadataSection(Component description, int packFormat) {
    public static final MetadataSectionSerializer<PackMetadataSection> TYPE = new MetadataSectionSerializer<>() {
        @Override
        public String m_7991_() {
            return "pack";
        }

        // "description" is a string or an object with "text".
        @Override
        public PackMetadataSection m_6322_(JsonObject json) {
            JsonElement description = json.get("description");
            // An object yields only its "text", dropping the style and children the game's text
            // parser keeps.
            if (description.isJsonObject()) description = description.getAsJsonObject().get("text");
            return new PackMetadataSection(Component.m_237113_(description.getAsString()), json.get("pack_format").getAsInt());
        }
    };
}
