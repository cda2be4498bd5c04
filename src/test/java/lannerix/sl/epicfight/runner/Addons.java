/*
 * Helpers for the runner tests: writing small addon archives from name and content strings, and
 * building the path where a namespace's biped animations live.
 */
package lannerix.sl.epicfight.runner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes a test addon archive: an entry ending in "/" is a folder, else "name:content". */
final class Addons {
    /**
     * Splits each entry at its first colon, so content may itself hold colons; an entry with no
     * colon, such as a folder ending in "/", is written with no bytes. Files.newOutputStream
     * replaces an existing file, and the returned File points at the archive.
     */
    static File write(Path path, String... entries) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(path))) {
            for (String entry : entries) {
                int colon = entry.indexOf(':');
                zip.putNextEntry(new ZipEntry(colon < 0 ? entry : entry.substring(0, colon)));
                if (colon >= 0) zip.write(entry.substring(colon + 1).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return path.toFile();
    }

    /**
     * The path ends in "/", so passed alone to write it becomes a folder entry, for example
     * assets/epicacg/animmodels/animations/biped/.
     */
    static String biped(String namespace) {
        return "assets/" + namespace + "/animmodels/animations/biped/";
    }
}
