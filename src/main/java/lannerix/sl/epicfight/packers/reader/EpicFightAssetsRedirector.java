/*
 * Adds a namespace alias to the assets accessor: one virtual namespace whose resources come from a
 * physical namespace folder in the same pack. Lookups under the virtual name try assets/<virtual>
 * first and fall back to assets/<physical>. Listings under it read the physical folder and rename
 * each location, and other namespaces pass straight to the superclass.
 */
package lannerix.sl.epicfight.packers.reader;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lannerix.sl.epicfight.SLMEpicFightMod;

@SuppressWarnings("unused")
public class EpicFightAssetsRedirector extends EpicFightAssetsAccessor {

	private final String realNamespace;
	private final File fileRedirected;
	private final String redirectedNamespace;

	/**
	 * The first key becomes the virtual namespace, also the superclass's main namespace, and the
	 * first value the physical one; further entries are not read, and an empty map throws
	 * NoSuchElementException from next().
	 */
	public EpicFightAssetsRedirector(File file, Map<String, String> namespaceMap) throws IOException {
		super(file, namespaceMap.keySet().iterator().next());
		this.fileRedirected = file;

		this.realNamespace = namespaceMap.values().iterator().next();
		this.redirectedNamespace = namespaceMap.keySet().iterator().next();

		SLMEpicFightMod.LOGGER.debug("[Assets Redirector] Redirection created... Physical: {} -> Virtual: {}", this.realNamespace, this.redirectedNamespace);
	}

	@Override
	public @Nullable IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
		String ns = location.m_135827_();

		if (ns.equals(this.redirectedNamespace)) {
			ResourceLocation real =
					ResourceLocation.fromNamespaceAndPath(this.realNamespace, location.m_135815_());
			// With virtual vn and physical pn, vn:models/a.json is looked up at
			// assets/vn/models/a.json, and only if that is missing at assets/pn/models/a.json.
			IoSupplier<InputStream> virtualPath = super.m_214146_(type, location);
			if (virtualPath != null) {
				return virtualPath;
			}

			return super.m_214146_(type, real);
		}

		return super.m_214146_(type, location);
	}

	@Override
	public void m_8031_(PackType type, String namespace, String prefix, PackResources.ResourceOutput output) {
		if (namespace.equals(this.redirectedNamespace)) {
			// Only the physical folder is walked, so files under assets/<virtual> are not listed,
			// though lookup still finds them.
			super.m_8031_(type, this.realNamespace, prefix, (resLoc, supplier) -> {
				ResourceLocation redirectedLoc = ResourceLocation.fromNamespaceAndPath(
						this.redirectedNamespace,
						resLoc.m_135815_()
				);
				SLMEpicFightMod.LOGGER.debug("[Assets Redirector] Redirecting... Physical location: {} -> Virtual location: {}", resLoc, redirectedLoc);
				output.accept(redirectedLoc, supplier);
			});
		} else {
			super.m_8031_(type, namespace, prefix, output);
		}
	}

	@Nullable
	@Override
	public <T> T m_5550_(@NotNull MetadataSectionSerializer<T> deserializer) {
		// The same fixed pack section as the superclass, but naming the redirected file and
		// coloured blue.
		if (!"pack".equals(deserializer.m_7991_())) return null;

		JsonObject fallbackPack = new JsonObject();
		fallbackPack.addProperty("pack_format", 15);

		JsonObject descObj = new JsonObject();
		JsonPrimitive description = new JsonPrimitive("Redirected From -> " + this.fileRedirected.getName());
		descObj.add("text", description);

		JsonPrimitive textColor = new JsonPrimitive("blue");
		descObj.add("color", textColor);

		fallbackPack.add("description", descObj);
		return deserializer.m_6322_(fallbackPack);
	}

	@Override
	public @NotNull Set<String> m_5698_(PackType type) {
		// The superclass set already holds the virtual name, so adding it changes nothing; the
		// physical namespace is not reported.
		Set<String> namespaces = new HashSet<>(super.m_5698_(type));
		namespaces.add(this.redirectedNamespace);
		return namespaces;
	}
}
