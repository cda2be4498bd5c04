/*
 * Builds a game folder holding one zip pack, one mod jar, a pack with no pack.mcmeta and a file
 * that is not a zip, then starts the example host once. The tests check which weaponry parameter
 * files are listed and under which namespace, which parameters each item gets, how the reload
 * command behaves, that paths escaping assets/ are refused, and which pack types get sources on a
 * client or a dedicated server. Every test shares the fixture built in start, so the counts they
 * assert depend on it.
 */
package lannerix.sl.epicfight.packers;

import static lannerix.sl.epicfight.TestPacks.META;
import static lannerix.sl.epicfight.TestPacks.item;
import static lannerix.sl.epicfight.TestPacks.params;
import static lannerix.sl.epicfight.TestPacks.zip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem.RawArcCurveShape;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem.WeaponryParams;
import lannerix.sl.epicfight.packers.register.EpicFightAssetsAccessorFinder;

/** Packs from data_driven, the weaponry parameters read through them at sign-in, and the reload command. */
class ExternalPacksTest {
    /**
     * W is the parameters folder, B is that folder inside the zip's blades namespace, and LINE is
     * a valid linear shape reused by the files that are meant to fail only because of their names
     * or their pack.
     */
    static final String W = "weaponry_parameters/", B = "assets/blades/" + W, LINE = "'type':'linear','size':1,'density':1";

    @BeforeAll
    static void start() throws Exception {
        // The cleaned folder is the one the pack finder scans, so each run starts from only the
        // archives written here.
        Path dir = GameDir.clean();
        // good.json names one valid and one invalid item id; type, size, density, a0 and a1 each
        // break one config rule; Upper.json and plus+.json carry characters a resource path cannot
        // hold, so they are never listed. The two x.txt files feed the namespace check further
        // down.
        zip(dir.resolve("blades.zip"), // assets/blades first: the zip's namespace is its first folder there
            B + "good.json", params("'blades:katana','Bad Id!'", "'type':'arc','size':2,'density':4,'angle':360",
                ",'beam_config':{'is_mirror':true,'y_cord':1}"),
            B + "type.json", params("'blades:t'", "'type':'spiral','size':1,'density':1", ""),
            B + "size.json", params("'blades:s'", "'type':'linear','size':0,'density':1", ""),
            B + "density.json", params("'blades:d'", "'type':'linear','size':1,'density':0", ""),
            B + "a0.json", params("'blades:a0'", "'type':'arc','size':1,'density':1,'angle':0", ""),
            B + "a1.json", params("'blades:a1'", "'type':'arc','size':1,'density':1,'angle':361", ""),
            B + "Upper.json", params("'blades:u'", LINE, ""), B + "plus+.json", params("'blades:p'", LINE, ""),
            "assets/blades/x.txt", "real", "assets/redirected_blades/x.txt", "virtual", "pack.mcmeta", META);
        // A jar is served under the modId its mods.toml declares, here hooks.
        zip(dir.resolve("hooks.jar"), "META-INF/mods.toml", "modId='hooks'", "pack.mcmeta", META,
            "assets/hooks/" + W + "hook.json", params("'hooks:hook'", "'type':'cube','size':1,'density':3", ""));
        // This pack has no pack.mcmeta, and its file appears nowhere in the listing that the first
        // test expects.
        zip(dir.resolve("nometa.zip"), "assets/nometa/" + W + "n.json", params("'nometa:n'", LINE, ""));
        // A file with a zip name but no zip content; start must still succeed and skip it.
        Files.writeString(dir.resolve("junk.zip"), "not a zip");
        // Starting the host performs the sign-in read of the parameters that the tests below
        // inspect.
        ExampleHost.start();
    }

    /**
     * Looks the parameters up through an ItemStack of the item; an item with no file still gets an
     * object, whose shape is null.
     */
    static WeaponryParams of(String id) {
        return ShapeJsonReaderSystem.getWeaponryParams(new ItemStack(item(id)));
    }

    static boolean has(String id) {
        return ShapeJsonReaderSystem.hasWeaponryParams(item(id));
    }

    @Test
    void zipIsServedUnderRedirectedNamespaceJarUnderItsModIdBrokenFilesSkipped() {
        // Lists every resource under weaponry_parameters across all packs and turns the keys into
        // strings, so they can be compared as a set.
        Set<String> listed = Minecraft.m_91087_().m_91098_().m_214159_("weaponry_parameters", l -> true)
            .keySet().stream().map(Object::toString).collect(Collectors.toSet());
        // Only the six blades files with valid names appear, and under redirected_blades rather
        // than blades; the nometa pack and the badly named files are absent.
        Set<String> expected = Stream.of("good", "type", "size", "density", "a0", "a1")
            .map(n -> "redirected_blades:" + W + n + ".json").collect(Collectors.toSet());
        expected.add("hooks:" + W + "hook.json");
        assertEquals(expected, listed);
    }

    @Test
    void signInRegistersEachListedItemsParameters() {
        // katana is registered even though its file also lists an invalid id.
        WeaponryParams katana = of("blades:katana");
        assertEquals(360, ((RawArcCurveShape) katana.shape().shape()).angle());
        assertEquals(4, katana.shape().density());
        assertTrue(katana.beam_config().is_mirror());
        assertEquals(1, katana.beam_config().y_cord());
        // A file that has no rotation config leaves it null.
        assertNull(katana.rotation_config());
        assertEquals("cube", of("hooks:hook").shape().type());
        // An item with no parameters yields an object with a null shape rather than null, and has
        // reports false.
        assertNull(of("blades:none").shape());
        assertFalse(has("blades:none"));
    }

    @Test
    void aBadConfigDropsItsWholeFileAndAnInvalidItemIdOnlyItself() {
        // unknown type, size 0, density 0, arc angle 0 and 361
        for (String id : List.of("blades:t", "blades:s", "blades:d", "blades:a0", "blades:a1")) assertFalse(has(id), id);
        // The invalid id in good.json drops only itself, not its file.
        assertTrue(has("blades:katana"));
        // Two entries remain: blades:katana and hooks:hook. Every other file either fails a rule
        // or is never listed.
        assertEquals(2, ShapeJsonReaderSystem.getTotalWeaponryParams());
    }

    @Test
    void reloadAfterSignInLoadsTheSameParametersAgain() throws Exception {
        WeaponryParams katana = of("blades:katana");
        // The command reports 1, and the source's message consumer discards its output.
        assertEquals(1, ExampleHost.run("sl module epicfight reloadWeaponryData", new CommandSourceStack(m -> {})));
        // After the reload, katana's parameters equal the earlier ones, and the total stays 2
        // rather than adding up.
        assertEquals(katana, of("blades:katana"));
        assertTrue(has("hooks:hook"));
        assertEquals(2, ShapeJsonReaderSystem.getTotalWeaponryParams());
    }

    @Test
    void virtualNamespaceFileWinsAndPathsLeavingAssetsAreRefused() throws Exception {
        ResourceManager manager = Minecraft.m_91087_().m_91098_();
        // The zip stores x.txt under both assets/blades and assets/redirected_blades; asking
        // redirected_blades for it returns the copy stored under that folder.
        try (InputStream in = manager.m_213713_(new ResourceLocation("redirected_blades", "x.txt")).orElseThrow().m_215507_()) {
            assertEquals("virtual", new String(in.readAllBytes()));
        }
        // pack.mcmeta is there, one level above assets/
        assertTrue(manager.m_213713_(new ResourceLocation("redirected_blades", "../../pack.mcmeta")).isEmpty());
        // The jar namespace refuses the same escape.
        assertTrue(manager.m_213713_(new ResourceLocation("hooks", "../../pack.mcmeta")).isEmpty());
        // Listing with an escaping folder finds nothing.
        assertTrue(manager.m_214159_("../..", l -> true).isEmpty());
    }

    @Test
    void aClientTakesResourcePacksADedicatedServerDataPacks() {
        // Under the default client dist, no data pack source is added.
        assertEquals(0, sources(PackType.SERVER_DATA));
        // dist is a static field shared by every test, so the finally block puts back the client
        // dist.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        try {
            assertEquals(2, sources(PackType.SERVER_DATA));
            assertEquals(0, sources(PackType.CLIENT_RESOURCES));
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
    }

    /**
     * Fires the finder on a fresh event of the given pack type and counts the repository sources
     * it registered.
     */
    static int sources(PackType type) {
        AddPackFindersEvent event = new AddPackFindersEvent(type);
        EpicFightAssetsAccessorFinder.onAddPackFinders(event);
        return event.getRepositorySources().size();
    }
}
