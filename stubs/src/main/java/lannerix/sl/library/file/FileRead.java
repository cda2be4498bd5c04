// Replacement for the maker's library (lannerix.sl.library.file), written from slm_epicfight's callers.
package lannerix.sl.library.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileRead {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*[\"']([^\"']+)[\"']");

    // .zip: first folder under assets/; .jar: modId in META-INF/mods.toml; else or unreadable: null.
    public static String extractFileModId(File file) {
        String name = file.getName();
        boolean zip = name.endsWith(".zip");
        if (!zip && !name.endsWith(".jar")) return null;
        try (ZipFile archive = new ZipFile(file)) {
            if (zip) {
                for (Enumeration<? extends ZipEntry> it = archive.entries(); it.hasMoreElements(); ) {
                    String entry = it.nextElement().getName();
                    int slash = entry.indexOf('/', 7);
                    if (entry.startsWith("assets/") && slash > 7) return entry.substring(7, slash);
                }
                return null;
            }
            ZipEntry toml = archive.getEntry("META-INF/mods.toml");
            if (toml == null) return null;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(archive.getInputStream(toml), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Matcher m = MOD_ID.matcher(line);
                    if (m.find()) return m.group(1);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    public static String processFileName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
