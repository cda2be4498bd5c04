package lannerix.sl.epicfight;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Writes the packs the tests put in the game dir; ' in a text becomes ". */
public final class TestPacks {
    /**
     * Written with ' for quotes like every pack text here; zip turns them into valid JSON.
     */
    public static final String META = "{'pack':{'pack_format':15,'description':'t'}}";

    private TestPacks() {
    }

    /** A zip (or jar) of name/text pairs, in that order. */
    public static void zip(Path file, String... entries) throws IOException {
        // Packs go into folders that GameDir.clean removed, such as data_driven/slm_epicfight.
        Files.createDirectories(file.getParent());
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            // Entries come in name/text pairs. An odd count writes the last name and then throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                // Every ' becomes ", so a text cannot hold a literal apostrophe.
                zip.write(entries[i + 1].replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** A weaponry_parameters file: its items, its shape's fields, and more weaponry_params fields. */
    public static String params(String items, String shape, String more) {
        // `more` must start with a comma when not empty. params("'a:b'", "'size':1", "") gives
        // {'items':['a:b'],'weaponry_params':{'shape':{'size':1}}}.
        return "{'items':[" + items + "],'weaponry_params':{'shape':{" + shape + "}" + more + "}}";
    }

    public static Item item(String id) {
        return new Item(ResourceLocation.m_135820_(id));
    }
}
