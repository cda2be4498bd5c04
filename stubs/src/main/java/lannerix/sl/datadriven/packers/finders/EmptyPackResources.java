// Replacement for the maker's library (lannerix.sl.datadriven.packers.finders): a pack with nothing in it.
package lannerix.sl.datadriven.packers.finders;

import java.io.InputStream;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

public record EmptyPackResources(String name) implements PackResources {
    @Override
    public IoSupplier<InputStream> m_8017_(String... paths) { return null; }

    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) { return null; }

    @Override
    public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) { }

    @Override
    public Set<String> m_5698_(PackType type) { return Set.of(); }

    @Override
    public String m_5542_() { return name; }

    @Override
    public <T> T m_5550_(MetadataSectionSerializer<T> serializer) { return null; }

    @Override
    public void close() { }
}
