package lannerix.sl.epicfight.packers.register;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.NotNull;

import lannerix.sl.datadriven.packers.finders.EmptyPackResources;
import lannerix.sl.epicfight.SLMEpicFightMod;
import lannerix.sl.epicfight.packers.reader.EpicFightAssetsAccessor;
import lannerix.sl.epicfight.packers.reader.EpicFightAssetsRedirector;
import lannerix.sl.library.exceptions.PackerFinderException;
import lannerix.sl.library.file.FileRead;

/**
 * <h1>Epic Fight Assets Accessor Finder</h1>
 * <p>
 * The {@code EpicFightAssetsAccessorFinder} class is responsible for discovering and registering
 * external asset packs, such as Epic Fight animations or models, from specific directories.
 * </p>
 *
 * <h2>Folder Validation Priority:</h2>
 * <ul>
 *     <li>The primary data-driven folder is always checked first.</li>
 *     <li>If the primary folder is invalid, the system checks for a legacy folder.</li>
 *     <li>If the legacy folder is valid, retro compatibility mode is enabled.</li>
 *     <li>If both folders are invalid, no assets are loaded and a warning is logged.</li>
 * </ul>
 *
 * <h2>Folder Locations:</h2>
 * <ul>
 *     <li><b>Primary:</b> {@code gamedir/data_driven/slm_epicfight/}</li>
 *     <li><b>Legacy:</b> {@code gamedir/lazy_utilities/epicfight/}</li>
 * </ul>
 *
 * <h2>Migration Strategy:</h2>
 * <ul>
 *     <li>If retro compatibility mode is enabled, files from the legacy folder are moved to the primary folder.</li>
 *     <li>Migration does not overwrite existing files.</li>
 *     <li>Only actual files are migrated, directories are ignored.</li>
 * </ul>
 *
 * <p>
 * The class automatically scans the primary directory on the {@link AddPackFindersEvent} and registers
 * external assets based on the file type.
 * </p>
 *
 *
 * <h3>How it works:</h3>
 * <ul>
 *     <li>At startup, the class listens for the {@code AddPackFindersEvent}.</li>
 *     <li>It checks if a valid data-driven folder exists at the configured path.</li>
 *     <li>.zip files are redirected to a logical namespace.</li>
 *     <li>.jar files are registered directly.</li>
 *     <li>Each resource pack is created and injected if successfully parsed.</li>
 * </ul>
 *
 * <h3>Redirector logic:</h3>
 * <ul>
 *     <li><b>REDIRECT:</b> Used for {@code .zip} files – redirects namespaces to avoid conflicts.</li>
 *     <li><b>REGISTER:</b> Used for {@code .jar} files – registers with their original namespaces.</li>
 * </ul>
 *
 * <p>
 * Fault-tolerant: if an error occurs while processing a pack, it falls back to an
 * {@link EmptyPackResources} and logs the exception in the logger.
 * </p>
 */
public class EpicFightAssetsAccessorFinder {

    /**
     * Static flag for retro compatibility mode.
     * <p>If true, indicates that assets were found in the legacy folder and are migrated to the primary folder.</p>
     */
    public static boolean isRetroMode = false;

    /**
     * Checks if a folder is valid.
     * <p>A folder is valid if it exists, is a directory, and contains at least one file.</p>
     *
     * @param folder The folder to validate.
     * @return true if the folder is valid, false otherwise.
     */
    public static boolean isValid(File folder) {
        // listFiles() is called twice, so the directory is read twice; null means it could not be
        // listed, and an empty directory counts as invalid just like a missing one.
        return folder.exists() && folder.isDirectory() && folder.listFiles() != null && folder.listFiles().length > 0;
    }

    /**
     * <h2>Migrate Legacy Files to Primary Folder</h2>
     * <p>Safely migrates files from the legacy folder to the primary folder without overwriting existing files.</p>
     *
     * @param legacyFolder  The legacy folder containing old assets.
     * @param primaryFolder The primary folder where assets should be migrated to.
     */
    public static void migrateLegacyToPrimary(File legacyFolder, File primaryFolder) {
        // Nothing to migrate unless the legacy path is an existing directory; the primary folder
        // is not created in that case.
        if (!legacyFolder.exists() || !legacyFolder.isDirectory()) return;

        // Only the top level is scanned, so files inside subfolders of the legacy folder stay
        // where they are.
        File[] files = legacyFolder.listFiles();
        if (files == null || files.length == 0) return;

        // Ensure primary folder exists
        if (!primaryFolder.exists()) primaryFolder.mkdirs();

        SLMEpicFightMod.LOGGER.warn("[SLM EpicFight] Migrating legacy assets to new folder...");

        for (File file : files) {
            if (file.isFile()) {
                // The target keeps the same file name, so a name clash is the only thing that
                // decides whether a file is skipped.
                File target = new File(primaryFolder, file.getName());
                if (target.exists()) {
                    SLMEpicFightMod.LOGGER.warn("[SLM EpicFight] Skipping migration (file already exists): {}", file.getName());
                    // An existing file in the primary folder always wins; the legacy copy is left
                    // in place, so it will be seen again on the next run.
                    continue; // DO NOT overwrite
                }
                // renameTo returns false instead of throwing, for example when the target is on
                // another file system, so a failed move leaves the file in the legacy folder and
                // only logs it.
                boolean success = file.renameTo(target); // "move/rename" the file
                if (success) {
                    SLMEpicFightMod.LOGGER.info("[SLM EpicFight] Migrated: {} -> {}", file.getName(), target.getPath());
                } else {
                    SLMEpicFightMod.LOGGER.error("[SLM EpicFight] Failed to migrate: {}", file.getName());
                }
            }
        }

        // This message is logged even if every file was skipped or failed to move.
        SLMEpicFightMod.LOGGER.warn("[SLM EpicFight] Legacy migration completed.");
    }

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        // A dedicated server only takes data packs and a client only takes resource packs, so
        // every other pack-type pass of this event returns early.
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            if (event.getPackType() != PackType.SERVER_DATA) return;
        } else {
            if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        }

        // Always check the primary folder first
        File folder = FMLPaths.GAMEDIR.get().resolve("data_driven/slm_epicfight").toFile();
        // The legacy path is resolved on every call because migration may need it even when retro
        // mode was set on an earlier pass.
        File legacyFolder = FMLPaths.GAMEDIR.get().resolve("lazy_utilities/epicfight").toFile();
        // The legacy folder is looked at only when the primary one is missing or empty, so files
        // left behind in the legacy folder after a partial migration are not re-checked while the
        // primary folder has content.
        if (!isValid(folder)) {
            if (isValid(legacyFolder)) {
                SLMEpicFightMod.LOGGER.warn("[SLM EpicFight] Using legacy folder (retro compatibility mode): {}", legacyFolder.getPath());
                // The flag is static and never reset, so once set it stays true for later firings
                // of this event, and each of them attempts migration again.
                isRetroMode = true; // Set the retro mode flag here directly
            } else {
                SLMEpicFightMod.LOGGER.warn("[SLM EpicFight] No valid data folder found. Expected at: {}", folder.getPath());
            }
        }
        // Migration runs before the scan so that moved files are picked up from the primary folder
        // in this same pass.
        if (isRetroMode) migrateLegacyToPrimary(legacyFolder, folder);

        // This check is separate from isValid, so an existing but empty primary folder is scanned
        // and simply yields no packs.
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files == null) {
                // listFiles returns null on an I/O error even for an existing directory; in that
                // case no packs are added at all.
                SLMEpicFightMod.LOGGER.error("[Asset Finder] Error listing files in: {}", folder.getAbsolutePath());
                return;
            }

            for (File file : files) {
                // Subdirectories are ignored; only plain files can become packs.
                if (!file.isFile()) continue;

                String fileModId = FileRead.extractFileModId(file);
                // Files with no extractable namespace are skipped before any Pack is built, since
                // both suppliers need a mod id.
                if (fileModId == null) {
                    SLMEpicFightMod.LOGGER.warn("[Asset Finder] Namespaces could not be extracted from: {}", file.getName());
                    continue;
                } else {
                    SLMEpicFightMod.LOGGER.debug("[Asset Finder] The file domain: {} is {}", file.getName(), fileModId);
                }

                try {
                    Pack pack;
                    // The display name comes from FileRead and the pack id from the raw file name,
                    // so two files with the same name would produce the same "external:" id.
                    String packName = FileRead.processFileName(file);

                    // Handle based on file type
                    if (file.getName().endsWith(".zip")) {
                        // Redirect namespace for zip files
                        Pack.ResourcesSupplier supplier = finderEpicFightEventType(file, fileModId, FinderMethod.REDIRECT);
                        // Zip packs are shown in blue and jar packs in aqua, so the two kinds can
                        // be told apart in the pack list.
                        pack = Pack.m_245429_(
                                "external:" + file.getName(),
                                Component.m_237113_(packName).m_130944_(ChatFormatting.BLUE, ChatFormatting.BOLD),
                                true, supplier, event.getPackType(), Pack.Position.TOP, PackSource.f_10528_);
                    } else if (file.getName().endsWith(".jar")) {
                        // Register without redirection for jar files
                        Pack.ResourcesSupplier supplier = finderEpicFightEventType(file, fileModId, FinderMethod.REGISTER);
                        pack = Pack.m_245429_(
                                "external:" + file.getName(),
                                Component.m_237113_(packName).m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD),
                                true, supplier, event.getPackType(), Pack.Position.TOP, PackSource.f_10528_);
                    } else continue;

                    // A null pack is skipped silently with no log line.
                    if (pack != null) {
                        // The consumer captures this specific pack, so each file registers its own
                        // repository source.
                        event.addRepositorySource(consumer -> consumer.accept(pack));
                        SLMEpicFightMod.LOGGER.info("[Asset Finder] Package successfully {}: {}", file.getName().endsWith(".zip") ? "redirected" : "registered", file.getName());
                    }

                } catch (Exception e) {
                    // Any failure is wrapped and logged, and the loop moves on to the next file,
                    // so one bad file does not stop the others from loading.
                    SLMEpicFightMod.LOGGER.error("[Asset Finder] A fatal error occurred during data or assets assembly. The error was caught, so you can ignore this message, or report the error to the author. The error is: '{}'", file.getName(), new PackerFinderException(e));
                }
            }
        } else {
            SLMEpicFightMod.LOGGER.warn("[Asset Finder] Directory not found: {}", folder.getAbsolutePath());
        }
    }


    /**
     * Returns a {@link Pack.ResourcesSupplier} based on the selected {@link FinderMethod}.
     * <p>If an exception occurs during initialization, returns an empty {@link net.minecraft.server.packs.PackResources}.</p>
     *
     * @param file     The {@link File} to resolve.
     * @param fileModId The original mod id.
     * @param type     The redirection strategy.
     * @return Appropriate {@link Pack.ResourcesSupplier}.
     */
    private static Pack.@NotNull ResourcesSupplier finderEpicFightEventType(File file, String fileModId, FinderMethod type) {
        // The supplier is lazy: the redirector or accessor, and therefore any file I/O, is created
        // only when the game opens the pack, not when it is registered.
        if (type == FinderMethod.REDIRECT) {
            // Redirects namespaces (only for zip files)
            Map<String, String> redirects = Map.of("redirected_" + fileModId, fileModId);
            // The map keys are "redirected_" + id and the values the real id, for example
            // "redirected_epicacg" to "epicacg".
            return path -> {
                try {
                    return new EpicFightAssetsRedirector(file, redirects);
                } catch (IOException e) {
                    SLMEpicFightMod.LOGGER.warn("[SLM: Epic Fight] Fatal failure captured while attempting to redirect assets to: {}", file.getName(), e);
                    // On an I/O failure an empty pack stands in, so pack loading continues instead
                    // of failing.
                    return new EmptyPackResources("[Outrange]" + file.getName());
                }
            };
        }

        // Register jar files without namespace redirection
        return path -> {
            try {
                return new EpicFightAssetsAccessor(file, fileModId);
            } catch (IOException e) {
                SLMEpicFightMod.LOGGER.warn("[SLM: Epic Fight] Fatal error captured while attempting to register assets for: {}", file.getName(), new PackerFinderException(e));
                // The same empty fallback as the zip branch is used, so a broken jar shows up as
                // an empty pack.
                return new EmptyPackResources("[Outrange]" + file.getName());
            }
        };
    }

    /**
     * Redirector mode used for loading external packs.
     */
    public enum FinderMethod {
        /**
         * Redirects the namespace for assets and data (used for {@code .zip} files).
         */
        REDIRECT,

        /**
         * Registers the pack without namespace redirection (used for {@code .jar} files).
         */
        REGISTER
    }
}
