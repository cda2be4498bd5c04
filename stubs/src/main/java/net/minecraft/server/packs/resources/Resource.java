// Stand-in for Minecraft's Resource (net.minecraft.server.packs.resources): a found resource, opened as a stream.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public interface Resource {
    InputStream m_215507_() throws IOException;
}
