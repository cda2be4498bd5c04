/*
 * Checks that at start, when the primary folder is empty, the top-level packs in
 * lazy_utilities/epicfight are moved into it and read in that same pass. It also checks that the
 * move helper leaves alone both nested folders and any name the primary folder already holds.
 */
package lannerix.sl.epicfight.packers;

import static lannerix.sl.epicfight.TestPacks.META;
import static lannerix.sl.epicfight.TestPacks.item;
import static lannerix.sl.epicfight.TestPacks.params;
import static lannerix.sl.epicfight.TestPacks.zip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.ExampleHost;
import net.minecraftforge.fml.loading.FMLPaths;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.epicfight.packers.register.EpicFightAssetsAccessorFinder;

/** Retro mode: lazy_utilities/epicfight moved into an empty data_driven folder, overwriting nothing. */
class LegacyMigrationTest {

    @Test
    void anEmptyPrimaryFolderTakesTheLegacyPacksAtStart() throws Exception {
        // primary is freshly cleaned and so empty, which is the condition for taking the legacy
        // packs.
        Path primary = GameDir.clean(), legacy = FMLPaths.GAMEDIR.get().resolve("lazy_utilities/epicfight");
        zip(legacy.resolve("old.zip"), "assets/old/weaponry_parameters/o.json",
            params("'old:o'", "'type':'linear','size':1,'density':1", ""), "pack.mcmeta", META);
        // A zip inside a subfolder, to show that nested entries stay where they are.
        zip(legacy.resolve("sub/inner.zip"), "a", "b");
        ExampleHost.start();
        // isRetroMode is left set once the start has taken the legacy packs.
        assertTrue(EpicFightAssetsAccessorFinder.isRetroMode);
        assertTrue(Files.exists(primary.resolve("old.zip")));
        assertFalse(Files.exists(legacy.resolve("old.zip")));
        assertTrue(Files.exists(legacy.resolve("sub/inner.zip"))); // only the top level moves
        assertTrue(ShapeJsonReaderSystem.hasWeaponryParams(item("old:o"))); // read from its new place in the same pass
    }

    @Test
    void migrationMovesTheRestButOverwritesNothing(@TempDir Path tmp) throws Exception {
        // The helper is called directly on two temporary folders, with a.zip present in both so
        // the conflict case is exercised.
        Path legacy = Files.createDirectories(tmp.resolve("legacy")), primary = Files.createDirectories(tmp.resolve("primary"));
        Files.writeString(legacy.resolve("a.zip"), "legacy");
        Files.writeString(legacy.resolve("b.zip"), "b");
        Files.writeString(primary.resolve("a.zip"), "primary");
        // The helper takes File arguments, and no host start is needed for it.
        EpicFightAssetsAccessorFinder.migrateLegacyToPrimary(legacy.toFile(), primary.toFile());
        // The existing primary a.zip keeps its content and the legacy copy stays put, while b.zip,
        // which had no conflict, moves and leaves the legacy folder.
        assertEquals("primary", Files.readString(primary.resolve("a.zip")));
        assertEquals("legacy", Files.readString(legacy.resolve("a.zip")));
        assertEquals("b", Files.readString(primary.resolve("b.zip")));
        assertFalse(Files.exists(legacy.resolve("b.zip")));
    }
}
