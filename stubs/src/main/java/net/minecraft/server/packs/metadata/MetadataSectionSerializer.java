// Stand-in for Minecraft's MetadataSectionSerializer (net.minecraft.server.packs.metadata): a section's name and reader.
package net.minecraft.server.packs.metadata;

import com.google.gson.JsonObject;

public interface MetadataSectionSerializer<T> {
    String m_7991_();

    T m_6322_(JsonObject json);
}
