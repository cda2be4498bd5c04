/*
 * Serves a resource pack straight from a directory or a jar, the jar opened as a zip filesystem
 * whose root stands in for the directory. Lookups and listings resolve under root/assets and
 * refuse any path that normalizes outside it. The pack section is built in code rather than read,
 * though pack.mcmeta must exist for construction to succeed. Only the namespace given to the
 * constructor is reported, and close releases the zip filesystem opened for a jar.
 */
package lannerix.sl.epicfight.packers.reader;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lannerix.sl.epicfight.SLMEpicFightMod;

@SuppressWarnings("unused")
public class EpicFightAssetsAccessor extends AbstractPackResources {

	/**
	 * Null for a directory pack; otherwise the zip filesystem that root and assetsRoot point into,
	 * held until close.
	 */
	private final FileSystem fs;
	private final Path root;
	private final Path assetsRoot;

	private final String mainNamespace;

	private File jarFile;

	public EpicFightAssetsAccessor(File jarFile, String mainNamespace) throws IOException {
		super(jarFile.getName(), false);
		this.jarFile = jarFile;
		this.mainNamespace = mainNamespace;

		if (jarFile.isDirectory()) {
			this.fs = null;
			this.root = jarFile.toPath();
		} else {
			this.fs = FileSystems.newFileSystem(jarFile.toPath(), (ClassLoader) null);
			this.root = fs.getPath("/");
		}
		this.assetsRoot = root.resolve("assets");

		Path metaPath = root.resolve("pack.mcmeta");
		if (!Files.exists(metaPath)) {
			// Construction fails if the root has no pack.mcmeta, and closes the filesystem it opened.
			if (this.fs != null) this.fs.close();
			throw new IOException("[LZM: Epic Fight - Assets Accessor] pack.mcmeta not found in: " + metaPath);
		}
	}

	@Nullable
	@Override
	public IoSupplier<InputStream> m_8017_(@NotNull String... paths) {
		// Segments are joined with '/' and resolved from the pack root rather than assets; null
		// when the file is absent.
		Path path = root.resolve(String.join("/", paths)).normalize();
		if (!Files.exists(path)) return null;
		return IoSupplier.m_246697_(path);
	}

	@Nullable
	@Override
	public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
		Path path = this.assetsRoot.resolve(location.m_135827_())
				.resolve(location.m_135815_())
				.normalize();

		// Normalizing first folds '..' away, so namespace ns with path '../../pack.mcmeta' becomes
		// root/pack.mcmeta, fails the startsWith check and is logged and refused.
		if (!path.startsWith(this.assetsRoot)) {
			SLMEpicFightMod.LOGGER.warn("[Assets Accessor] An attempt to access an unauthorized path outside the environment has been blocked: {}", path);
			return null;
		}

		if (!Files.exists(path)) return null;
		return IoSupplier.m_246697_(path);
	}

	@Override
	public void m_8031_(PackType type, String namespace, String path, PackResources.ResourceOutput output) {
		Path nsRoot = this.assetsRoot.resolve(namespace).normalize();
		Path searchPath = nsRoot.resolve(path).normalize();
		// As in lookup, a search path that normalizes outside assetsRoot is refused with a
		// warning.
		if (!searchPath.startsWith(this.assetsRoot)) {
			SLMEpicFightMod.LOGGER.warn("[Assets Accessor] Path not permitted: {}", searchPath);
			return;
		}

		if (!Files.exists(searchPath)) return;

		Set<String> registeredPaths = new HashSet<>();
		try (Stream<Path> stream = Files.walk(searchPath)) {
			// Files.walk descends every level below searchPath; only regular files are listed.
			stream.filter(Files::isRegularFile)
					.forEach(file -> {
						// Paths are relative to the namespace folder, not the search folder, so
						// they keep the prefix: assets/ns/textures/a.png listed under prefix
						// textures gives ns:textures/a.png.
						String relative = nsRoot.relativize(file)
								.toString()
								.replace("\\", "/");

						// Paths with other characters, such as upper-case letters or spaces, are
						// skipped silently.
						if (!relative.matches("[a-z0-9_\\-./]+")) {
							return;
						}

						ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(namespace, relative);

						// Each location is given to output at most once per listing, so a later
						// listing (a reload) gives it again.
						if (registeredPaths.add(loc.toString())) {
							output.accept(loc, IoSupplier.m_246697_(file));
						}
					});
		} catch (IOException e) {
			// A failed walk is logged with its message only; locations already given to output
			// stay given.
			SLMEpicFightMod.LOGGER.error("[Assets Accessor] Invalid resource detected and ignored: {}", e.getMessage());
		}
	}

	@Override
	public @NotNull Set<String> m_5698_(PackType type) {
		// Only the constructor's namespace is reported, whatever folders sit under assets.
		return Collections.singleton(mainNamespace);
	}

	@NotNull
	@Override
	public String m_5542_() {
		return this.jarFile.toString();
	}

	@Nullable
	@Override
	public <T> T m_5550_(@NotNull MetadataSectionSerializer<T> deserializer) {
		// Only the pack section is answered and every other section gives null; its content is
		// fixed: format 15 and aqua text naming the file.
		if (!"pack".equals(deserializer.m_7991_())) return null;

		JsonObject fallbackPack = new JsonObject();
		fallbackPack.addProperty("pack_format", 15);

		JsonObject descObj = new JsonObject();
		JsonPrimitive description = new JsonPrimitive("Accessed From -> " + this.jarFile.getName());
		descObj.add("text", description);

		JsonPrimitive textColor = new JsonPrimitive("aqua");
		descObj.add("color", textColor);

		fallbackPack.add("description", descObj);
		return deserializer.m_6322_(fallbackPack);
	}

	@Override
	public void close() {
		try {
			// Directory packs have no filesystem to close, and a failed close is logged rather
			// than thrown.
			if (this.fs != null && this.fs.isOpen())
				this.fs.close();
		} catch (IOException e) {
			SLMEpicFightMod.LOGGER.error("[Assets Accessor] Error in mounted resource, closing File System...", e);
		}
	}
}
