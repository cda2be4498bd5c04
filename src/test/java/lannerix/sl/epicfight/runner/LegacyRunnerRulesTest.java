/*
 * Checks the legacy runner's rules without starting the host: how a mod id is read from mods.toml
 * or from the first folder under assets, that a duplicate namespace skips only the later file, and
 * how loading RequestKeys.json sets ChangesMade.
 */
package lannerix.sl.epicfight.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

/** Legacy runner rules: mod ids of addons, a duplicate namespace, RequestKeys.json change detection. */
class LegacyRunnerRulesTest {
    /**
     * JUnit gives each test its own temporary folder and its own instance, so runner is fresh per
     * test.
     */
    @TempDir
    Path tmp;
    final LegacyRunnerClient runner = new LegacyRunnerClient();

    @Test
    void modIdsComeFromModsTomlAndTheFirstAssetsFolder() throws Exception {
        // Empty values are skipped, the comment is cut, the first value wins, spaced or not.
        assertEquals("first", runner.extractModIdFromTOML(Addons.write(tmp.resolve("a.jar"),
                "META-INF/mods.toml:modId=\nmodId=\"\"\nmodId=\"first\" # note\nmodId=\"second\"")));
        assertEquals("spaced", runner.extractModIdFromTOML(Addons.write(tmp.resolve("s.jar"),
                "META-INF/mods.toml:  modId = \"spaced\"")));
        // mods.toml outside META-INF is not read, so no id is found.
        assertNull(runner.extractModIdFromTOML(Addons.write(tmp.resolve("b.jar"), "mods.toml:modId=\"x\"")));
        // The bare "assets/" entry and the file assets/a.txt are passed over, and the first folder
        // listed below assets wins.
        assertEquals("first", runner.extractModIdFromAssets(Addons.write(tmp.resolve("c.zip"),
                "assets/", "assets/a.txt:x", "assets/first/", "assets/second/")));
        // A namespace needs its own folder entry: a file under assets/ns alone yields null.
        assertNull(runner.extractModIdFromAssets(Addons.write(tmp.resolve("d.zip"), "assets/ns/a.json:{}")));
    }

    @Test
    void aDuplicateNamespaceSkipsOnlyThatFile() throws Exception {
        // The four empty files are created first, so that the listing below gives the order in
        // which the scan will see them.
        for (int i = 0; i < 4; i++) Files.createFile(tmp.resolve(i + ".zip"));
        // Contents follow the listing order the scan sees, whatever the file system gives.
        File[] files = tmp.toFile().listFiles();
        // A namespace without the biped folder counts as an invalid addon.
        Addons.write(files[0].toPath(), "assets/flat/");
        Addons.write(files[1].toPath(), Addons.biped("dup"));
        Addons.write(files[2].toPath(), Addons.biped("dup"));
        Addons.write(files[3].toPath(), "assets/flat/"); // after the duplicate: still reported
        // The scan writes its four summary lines into the static Addons_Loader.
        runner.processRequest("a", "b", tmp.toFile());
        // dup is detected once; its second file is skipped without being reported as invalid, and
        // the two flat files are reported in listing order.
        assertEquals(List.of("Known Addons: []", "Detected Addons: [dup]", "Invalid Addons: [" + files[0].getName()
                + ", " + files[3].getName() + "]", "Disabled Addons: []"), LegacyRunnerClient.Addons_Loader);
    }

    @Test
    void requestKeysTellWhetherTheRequestsChanged() throws Exception {
        // Cleaning removes any saved RequestKeys.json, so the first load finds no file.
        GameDir.clean();
        RequestRecordsManager.requestExtraction("src", "one");
        RequestRecordStorage.loadRequests(); // no file: a change
        assertTrue(RequestRecordStorage.ChangesMade);
        // Saves the current map so the next load can compare against it.
        RequestRecordStorage.saveRequests();
        RequestRecordStorage.loadRequests(); // the same map
        assertFalse(RequestRecordStorage.ChangesMade);
        // CounterLoop is expected to be set after that unchanged load.
        assertTrue(RequestRecordStorage.CounterLoop);
        RequestRecordsManager.requestExtraction("src", "two");
        RequestRecordStorage.loadRequests();
        assertTrue(RequestRecordStorage.ChangesMade);
        // Reset by hand, so that the truncated file alone must be what sets the flag again.
        RequestRecordStorage.ChangesMade = false;
        Files.writeString(Path.of("data_driven/slm_epicfight/RequestKeys.json"), "{\"requests\": {"); // cut short: a change
        RequestRecordStorage.loadRequests();
        assertTrue(RequestRecordStorage.ChangesMade);
    }
}
