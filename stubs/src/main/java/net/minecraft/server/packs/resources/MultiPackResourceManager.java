// Stand-in for Minecraft's MultiPackResourceManager (net.minecraft.server.packs.resources): resources over
// opened packs in order, a later pack winning a location.
package net.minecraft.server.packs.resources;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

/**
 * Lists and finds resources across its packs of one type; a single lookup searches the last pack
 * first, so later packs win.
 */
public class MultiPackResourceManager implements ResourceManager, AutoCloseable {
    private final PackType type;
    private final List<PackResources> packs;

    public MultiPackResourceManager(PackType type, List<PackResources> packs) {
        this.type = type;
        this.packs = List.copyOf(packs);
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        // Keys sort by their namespace:path text.
        Map<ResourceLocation, Resource> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        for (PackResources pack : packs) {
            for (String namespace : pack.m_5698_(type)) {
                pack.m_8031_(type, namespace, path, (location, stream) -> {
                    if (filter.test(location)) found.put(location, stream::get);
                });
            }
        }
        return found;
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            var stream = packs.get(i).m_214146_(type, location);
            if (stream != null) return Optional.of(stream::get);
        }
        return Optional.empty();
    }

    @Override
    public void close() {
        packs.forEach(PackResources::close);
    }
}
