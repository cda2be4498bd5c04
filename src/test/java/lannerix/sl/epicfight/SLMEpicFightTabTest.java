/*
 * Starts the example host from a cleaned game directory and checks the one creative tab the mod's
 * registry then holds: its id, title key, icon item and the resource key that points at it. It
 * also checks that the shipped English lang file defines the title key.
 */
package lannerix.sl.epicfight;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

/** The creative tab, as the mod registers it when the host loads it. */
class SLMEpicFightTabTest {

    @Test
    void creativeTabIsRegisteredWithItsTitleKeyIconAndKey() throws Exception {
        GameDir.clean();
        // Starting the host is what makes the mod register its tab, so the registry is only read
        // after this call.
        ExampleHost.start();
        List<RegistryObject<CreativeModeTab>> entries = SLMEpicFightTab.REGISTRY.getEntries();
        assertEquals(1, entries.size());
        assertEquals("slm_epicfight:slm_epicfight", entries.get(0).getId().toString());
        CreativeModeTab tab = entries.get(0).get();
        assertEquals("item_group.minecraft.slm_epicfight", tab.getDisplayName().getString());
        assertSame(Items.f_42750_, tab.getIconItem().m_41720_());
        assertEquals(entries.get(0).getId(), SLMEpicFightTab.TAB_KEY.location());
        // The key must name the creative-tab registry as well as the same id, so a lookup there
        // finds this tab.
        assertEquals(Registries.f_279569_.location(), SLMEpicFightTab.TAB_KEY.registry());
        // The title key has its text in the shipped lang file.
        try (InputStream lang = SLMEpicFightTab.class.getResourceAsStream("/assets/slm_epicfight/lang/en_us.json")) {
            assertTrue(new String(lang.readAllBytes()).contains("\"item_group.minecraft.slm_epicfight\":"));
        }
    }
}
