package lannerix.sl.epicfight;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;

/** The tests' game directory is the working directory (target/gamedir), shared by the test classes of a run. */
public final class GameDir {
    private GameDir() {
    }

    /** Empties what the mod reads and writes there, and returns the mod's data_driven folder (not created). */
    public static Path clean() {
        Path dir = FMLPaths.GAMEDIR.get();
        for (String sub : new String[] {"data_driven", "lazy_utilities"}) {
            Path path = dir.resolve(sub);
            // A folder that is not there is skipped, so the first test of a fresh run can clean
            // too.
            if (!Files.exists(path)) continue;
            try (Stream<Path> walk = Files.walk(path)) {
                // Reverse order puts every child before its parent, so each directory is already
                // empty when it is deleted. Files.delete throws on a non-empty one.
                for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // The returned folder is not created here; tests that zip a pack into it rely on
        // TestPacks.zip creating the parent.
        return dir.resolve("data_driven/slm_epicfight");
    }
}
