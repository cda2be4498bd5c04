package lannerix.sl.epicfight.runner.reader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lannerix.sl.epicfight.SLMEpicFightMod;

/**
 * <h1>LegacyRunnerBase</h1>
 * <p>
 * The {@code LegacyRunnerBase} class serves as the base for loading and processing addons
 * from a specified directory. It provides functionality to scan, validate, and register
 * addons based on their structure, ModID, and metadata. It supports handling both
 * valid addons and those that need to be disabled or flagged as invalid.
 * </p>
 *
 * <p>
 * The class processes addons by checking their structure, extracting metadata,
 * and performing necessary actions (e.g., registering valid mods, disabling restricted ones).
 * </p>
 *
 */
public abstract class LegacyRunnerBase {

    /**
     * A map that stores known addons and their associated metadata (e.g., names).
     * This map is populated with predefined addon entries.
     */
    protected static final Map<String, String> KNOWN_ADDONS = new HashMap<>();

    /**
     * A list that holds the raw names of addons to load.
     */
    public static List<String> Addons_Loader_Raw = new ArrayList<>();

    // Static block to pre-populate the known addons map
    static {
        // The keys must match the namespace found in a zip's assets folder or a jar's mods.toml
        // for an addon to count as known and not just detected.
        KNOWN_ADDONS.put("epicacg", "Epic Fight - ACG By Taylor Finch | Morgan Reed");
        KNOWN_ADDONS.put("epicfight", "Epic Fight - Animations By Casey Moor");
        KNOWN_ADDONS.put("yamatomoveset", "Epic Fight - Yamato Moveset By Robin Hale");
        KNOWN_ADDONS.put("efdg", "Epic Fight - Dual Greatsword By Jordan Vale");
        KNOWN_ADDONS.put("epicsanji", "Epic Fight - Epic Sanji By Jordan Vale");
        KNOWN_ADDONS.put("infernal", "Epic Fight - Infernal Gainer By Jordan Vale");
    }

    /**
     * Processes addon requests by reading the addons from the specified directory.
     *
     * @param sourceModId The source mod ID associated with the request.
     * @param targetModId The target mod ID associated with the request.
     * @param addonsDir The directory where addons are located.
     */
    public void processRequest(String sourceModId, String targetModId, File addonsDir) {
        // These lists are local to each call, while Addons_Loader_Raw is static and keeps growing
        // across calls.
        List<String> knownAddons = new ArrayList<>();
        List<String> detectedAddons = new ArrayList<>();
        List<String> invalidAddons = new ArrayList<>();
        Map<String, File> modIdToFileMap = new HashMap<>();

        // Iterate over files in the addons directory to process each addon
        if (addonsDir.exists() && addonsDir.isDirectory()) {
            File[] files = addonsDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        String fileName = file.getName();

                        // Handle .zip files (assets)
                        if (fileName.endsWith(".zip")) {
                            // Check for valid structure in .zip files
                            if (!isValidAddon(file)) {
                                // A zip without the expected animation folder is reported and
                                // never registered.
                                invalidAddons.add(fileName);
                            } else {
                                // Extract mod ID from the addon's assets folder
                                String modId = extractModIdFromAssets(file);
                                if (modId != null) {
                                    if (modIdToFileMap.containsKey(modId)) {
                                        SLMEpicFightMod.LOGGER.error("[Legacy Runner] Duplicate Namespace in the .zip file: {}", modId);
                                        // A duplicate namespace skips this file; the files after
                                        // it are still checked and reported.
                                        continue;
                                    }
                                    modIdToFileMap.put(modId, file);
                                    registerAddon(modId, file, knownAddons, detectedAddons, sourceModId, targetModId);
                                }
                            }
                        }
                        // Handle .jar files (mods)
                        else if (fileName.endsWith(".jar")) {
                            String modId = extractModIdFromTOML(file);
                            if (modId != null) {
                                // Disable forbidden mods by renaming the file
                                List<String> restrictedMods = Arrays.asList("epicfight", "wom", "battlearts_api");
                                if (restrictedMods.contains(modId)) {
                                    // For example, "x.jar" becomes "x.jar.DISABLE".
                                    File renamedFile = new File(file.getParent(), fileName + ".DISABLE");
                                    if (file.renameTo(renamedFile)) {
                                        SLMEpicFightMod.LOGGER.info("[Legacy Runner] The file {} has been disabled", renamedFile.getName());
                                    } else {
                                        SLMEpicFightMod.LOGGER.error("[Legacy Runner] The attempt to disable {} has failed", renamedFile.getName());
                                    }
                                    continue;
                                }

                                if (modIdToFileMap.containsKey(modId)) {
                                    SLMEpicFightMod.LOGGER.error("[SLM: Epic Fight] Duplicate NameSpace in the .jar file: {}", modId);
                                    continue;
                                }
                                modIdToFileMap.put(modId, file);
                                registerAddon(modId, file, knownAddons, detectedAddons, sourceModId, targetModId);
                            } else {
                                // A jar with no readable modId is listed as invalid; restricted
                                // jars are never listed this way.
                                invalidAddons.add(fileName);
                            }
                        }
                    }
                }
            }
        }

        // Retrieve a list of disabled addons
        List<String> disabledAddons = getDisabledAddons(addonsDir);

        // Callback for further processing or side effects when done
        onProcessComplete(knownAddons, detectedAddons, invalidAddons, disabledAddons);
    }

    /**
     * A callback method that is invoked after processing the addons.
     * This is where you can implement custom logic for handling the results.
     *
     * @param knownAddons A list of known addons.
     * @param detectedAddons A list of detected addons that were not already in the known list.
     * @param invalidAddons A list of invalid addons that were not recognized or failed validation.
     * @param disabledAddons A list of addons whose files carry the ".DISABLE" suffix.
     */
    protected abstract void onProcessComplete(List<String> knownAddons, List<String> detectedAddons, List<String> invalidAddons, List<String> disabledAddons);

    /**
     * Registers a valid addon by adding it to the known or detected addons lists.
     *
     * @param modId The mod ID extracted from the addon.
     * @param file The file representing the addon.
     * @param knownAddons A list of known addons.
     * @param detectedAddons A list of detected addons.
     * @param sourceModId The source mod ID associated with the addon.
     * @param targetModId The target mod ID associated with the addon.
     */
    private void registerAddon(String modId, File file, List<String> knownAddons, List<String> detectedAddons, String sourceModId, String targetModId) {
        if (KNOWN_ADDONS.containsKey(modId)) {
            knownAddons.add(KNOWN_ADDONS.get(modId)); // Add to known addons
        } else {
            detectedAddons.add(modId); // Add to detected addons
        }

        // Addons_Loader_Raw never repeats a mod id, even across requests.
        if (!Addons_Loader_Raw.contains(modId)) {
            Addons_Loader_Raw.add(modId); // Store the addon's mod ID for later reference
        }
    }

    /**
     * Retrieves a list of disabled addons by identifying files with the ".DISABLE" extension.
     *
     * @param addonsDir The directory to search for disabled addons.
     * @return A list of disabled addon names.
     */
    private List<String> getDisabledAddons(File addonsDir) {
        List<String> disabledAddons = new ArrayList<>();
        if (addonsDir.exists() && addonsDir.isDirectory()) {
            File[] files = addonsDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(".DISABLE")) {
                        // replace removes every ".DISABLE" in the name, not only the suffix, so
                        // "x.jar.DISABLE" gives "x.jar".
                        String formattedName = file.getName().replace(".DISABLE", ""); // Remove the .DISABLE extension
                        disabledAddons.add(formattedName); // Add to disabled list
                    }
                }
            }
        }
        return disabledAddons;
    }

    /**
     * Checks if the provided addon zip file is valid by inspecting its structure.
     * A valid addon should have a specific folder structure.
     *
     * @param file The zip file containing the addon.
     * @return {@code true} if the addon is valid, {@code false} otherwise.
     */
    private boolean isValidAddon(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Ensure there is a valid folder structure in the zip file
                if (entry.getName().startsWith("assets/") && entry.getName().contains("/animmodels/animations/biped/") && entry.isDirectory()) {
                    return true;
                }
            }
        } catch (IOException e) {
            // An unreadable zip is treated as invalid, and its stack trace goes to stderr rather
            // than the mod logger.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Extracts the ModID from a .jar file by reading its "META-INF/mods.toml" file.
     *
     * @param file The .jar file containing the addon.
     * @return The extracted ModID, or {@code null} if not found.
     */
    public String extractModIdFromTOML(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            ZipEntry entry = zipFile.getEntry("META-INF/mods.toml");
            if (entry == null) {
                return null;
            }

            // Read the mods.toml file and search for the modId
            try (InputStream stream = zipFile.getInputStream(entry)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    // "modId=" matches with or without spaces around '=', and the first non-empty
                    // value in the file wins.
                    if (line.trim().matches("modId\\s*=.*")) {
                        // For example, 'modId = "wom" # note' gives "wom"; an empty value gives "".
                        String modId = line.split("=", 2)[1].split("#")[0].replace("\"", "").trim();
                        if (!modId.isEmpty()) {
                            return modId;
                        }
                    }
                }
            }
        } catch (IOException e) {
            SLMEpicFightMod.LOGGER.error("[SLM: Epic Fight] Error trying to read the mods.toml file: {}", e.getMessage());
        }
        return null;
    }

    /**
     * Extracts the ModID from the assets folder of the provided .zip file.
     * The method looks for the first valid directory under the "assets/" folder.
     *
     * @param file The zip file containing the addon.
     * @return The extracted ModID, or {@code null} if not found.
     */
    public String extractModIdFromAssets(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // The first "assets/..." directory entry in archive order decides the namespace, so a
            // zip with several namespaces reports only one.
            for (ZipEntry entry : Collections.list(entries)) {
                // Extract ModID from "assets/ModID/" path
                if (entry.getName().startsWith("assets/") && entry.isDirectory()) {
                    String[] parts = entry.getName().split("/");
                    if (parts.length > 1) {
                        // For "assets/epicacg/", splitting on "/" gives ["assets", "epicacg"], so
                        // the id is "epicacg".
                        return parts[1]; // The ModID is the second part
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
