// Replacement for the maker's library (lannerix.sl.library.file), written from slm_epicfight's callers.
package lannerix.sl.library.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class BuildPathOrFile {
    public static void buildPathFolder(Path path) {
        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
