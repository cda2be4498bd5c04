/*
 * Starts the host with a mod jar in the addon folder but with no extraction request, and checks
 * that the folder, the runner's flags and the mod description are left as they were. It then
 * drives checkMissingTargets by hand through the shared request records, which accumulate across
 * the calls.
 */
package lannerix.sl.epicfight.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraftforge.fml.ModList;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreen;

/** The legacy runner when no mod asks for the legacy runner, and checkMissingTargets. */
class LegacyRunnerNoRequestTest {
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        dir = GameDir.clean();
        Files.createDirectories(dir);
        // The setup test shows a jar like this being renamed with .DISABLE when a request exists;
        // here it must remain untouched.
        Addons.write(dir.resolve("wom.jar"), "META-INF/mods.toml:modId=\"wom\"");
        ExampleHost.start();
    }

    @Test
    void withNoRequestNothingIsScanned() {
        assertTrue(Files.exists(dir.resolve("wom.jar")));
        assertFalse(ExecuteLegacyRunnerClient.isFinalProcess);
        assertTrue(LegacyRunnerClient.Addons_Loader.isEmpty());
        // The description keeps its default text because no sorting ran.
        assertEquals("Adds utilities for creating passives, skills, and innate skills!",
                ModList.get().getModContainerById("slm_epicfight").orElseThrow().getModInfo().getDescription());
    }

    @Test
    void aTargetIsMissingWhenNotAmongTheLoadedAddons() {
        assertFalse(LegacyRunnerScreen.checkMissingTargets()); // no request
        // Marks epicacg as loaded, so a request for it counts as met.
        LegacyRunnerClient.Addons_Loader_Raw.add("epicacg");
        RequestRecordsManager.requestExtraction("a", "epicacg");
        assertFalse(LegacyRunnerScreen.checkMissingTargets());
        // A target absent from the raw loader list makes the check report a missing target, even
        // with the earlier met request still recorded.
        RequestRecordsManager.requestExtraction("b", "missing");
        assertTrue(LegacyRunnerScreen.checkMissingTargets());
    }
}
