/*
 * Writes one addon of each kind into the addon folder, records a request as another mod would, and
 * starts the host. Checks that common setup runs the runner, disables the jar that declares a
 * modId, collects the biped namespaces, fills the four Addons_Loader lines and rewrites the mod
 * description with matching sections.
 */
package lannerix.sl.epicfight.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraftforge.fml.ModList;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

/** At common setup the requested legacy runner sorts the addons in data_driven/slm_epicfight. */
class LegacyRunnerSetupTest {

    @Test
    void setupSortsEachKindOfAddonAndRewritesTheDescription() throws Exception {
        Path dir = GameDir.clean();
        Files.createDirectories(dir);
        // One known biped namespace, one unknown biped namespace, one assets folder without the
        // biped path, one jar whose mods.toml has no modId, and one jar with a modId.
        Addons.write(dir.resolve("acg.zip"), Addons.biped("epicacg"));
        Addons.write(dir.resolve("moves.zip"), Addons.biped("mymoves"));
        Addons.write(dir.resolve("flat.zip"), "assets/flat/textures/");
        Addons.write(dir.resolve("nomod.jar"), "META-INF/mods.toml:displayName=\"No id\"");
        Addons.write(dir.resolve("wom.jar"), "META-INF/mods.toml:modId=\"wom\"");
        // As another mod does while it is constructed.
        RequestRecordsManager.requestExtraction("othermod", "epicacg");
        RequestRecordsManager.addRequestComment("othermod", "Other Mod", "epicacg", "Epic ACG");
        // The request must exist before the start, since setup reads it there.
        ExampleHost.start();

        // isFinalProcess shows the requested run completed.
        assertTrue(ExecuteLegacyRunnerClient.isFinalProcess);
        // The jar with a modId is renamed with .DISABLE rather than deleted.
        assertFalse(Files.exists(dir.resolve("wom.jar")));
        assertTrue(Files.exists(dir.resolve("wom.jar.DISABLE")));
        // The raw list holds the namespaces of both biped addons, known or not.
        assertEquals(Set.of("epicacg", "mymoves"), Set.copyOf(LegacyRunnerClient.Addons_Loader_Raw));
        List<String> loader = LegacyRunnerClient.Addons_Loader;
        assertEquals(4, loader.size());
        // A known namespace is listed by its display label rather than by its namespace.
        assertEquals("Known Addons: [Epic Fight - ACG By Taylor Finch | Morgan Reed]", loader.get(0));
        assertEquals("Detected Addons: [mymoves]", loader.get(1));
        // Invalid addons are listed in directory order, which the file system decides, so either
        // order is accepted.
        assertTrue(Set.of("Invalid Addons: [flat.zip, nomod.jar]", "Invalid Addons: [nomod.jar, flat.zip]").contains(loader.get(2)),
                loader.get(2));
        assertEquals("Disabled Addons: [wom.jar]", loader.get(3));

        // The description carries the same sections, one "- " line per addon, and each invalid
        // file is followed by its reason.
        String description = ModList.get().getModContainerById("slm_epicfight").orElseThrow().getModInfo().getDescription();
        for (String part : List.of("Known Addons:\n- Epic Fight - ACG By Taylor Finch | Morgan Reed\n", "Detected Addons:\n- mymoves\n",
                "- flat.zip: Invalid structure or missing modId", "- nomod.jar: Invalid structure or missing modId",
                "Disabled Addons:\n- wom.jar")) {
            assertTrue(description.contains(part), description);
        }
    }
}
