/*
 * Checks the audit that logs an error when a server player ticks while holding an item whose Epic
 * Fight capability has no usable style. Items get a sword capability with a chosen style, and
 * players are built with a patch and stacks in hand. The audits helper then posts tick events
 * while capturing System.err and counts the audit's marker lines. A null style and
 * StyleInvalid.INVALID both count as unusable. The second test shows that the once-only key is the
 * player, the item and the capability's class together.
 */
package lannerix.sl.epicfight.forgeevents;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import org.junit.jupiter.api.*;
import example.ExampleHost;
import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.capability.StyleInvalid;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.*;
import yesman.epicfight.world.capabilities.item.*;

/** The capability audit on a server player's tick, and its once-only key. */
class EFCapabilityAuditEventTest {
    /**
     * The captured err output of the last audits call, kept so a test can inspect the logged line.
     */
    static String log;

    @BeforeAll
    static void load() {
        GameDir.clean();
        ExampleHost.start();
    }

    static Item item(String name, Style style) {
        Item item = new Item(ResourceLocation.fromNamespaceAndPath("test", name));
        EpicFightCapabilities.register(item, new CapabilityItem(CapabilityItem.WeaponCategories.SWORD, style));
        return item;
    }

    static ServerPlayer holding(Item main, Item off) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(), "Alex");
        new ServerPlayerPatch(player);
        if (main != null) player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(main));
        if (off != null) player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(off));
        return player;
    }

    // slf4j-simple writes to System.err as it is at each line (the default, uncached): count the audit's lines.
    static int audits(Player player, TickEvent.Phase... phases) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Swapped before posting and restored in finally, so a failing listener cannot leave
        // System.err redirected for the rest of the run.
        System.setErr(new PrintStream(out, true));
        try {
            for (TickEvent.Phase phase : phases) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        } finally {
            System.setErr(err);
        }
        log = out.toString();
        // Limit -1 keeps trailing empty parts, so a marker at the very end of the log still
        // counts; two markers give three parts, hence the minus one.
        return log.split("INVALID STYLE DETECTED", -1).length - 1;
    }

    // Two END ticks in a row.
    static int ticks(Player player) { return audits(player, TickEvent.Phase.END, TickEvent.Phase.END); }

    @Test
    void aServerTickLogsAnItemWithoutAUsableStyle() {
        Item broken = item("broken", null), valid = item("valid", CapabilityItem.Styles.ONE_HAND);
        ServerPlayer player = holding(broken, null);
        // Only END ticks are audited: a START tick logs nothing.
        assertEquals(0, audits(player, TickEvent.Phase.START));
        assertEquals(1, ticks(player));
        assertTrue(log.contains("ERROR lannerix.sl.epicfight.SLMEpicFightMod") && log.contains("Player: Alex"), log);
        assertEquals(1, ticks(holding(item("invalid", StyleInvalid.INVALID), null)));
        assertEquals(1, ticks(holding(null, broken))); // the offhand when the main hand is empty

        assertEquals(0, ticks(holding(valid, broken))); // the main hand wins
        assertEquals(0, ticks(holding(null, null)));
        Player client = new Player(new Level(true), "Client");
        new PlayerPatch<>(client);
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(broken));
        // A plain Player on a client-side level is not audited, even while holding the broken
        // item.
        assertEquals(0, ticks(client));
    }

    @Test
    void theAuditLogsOncePerPlayerItemAndCapabilityClass() {
        Item item = item("once", null);
        ServerPlayer player = holding(item, null);
        assertEquals(1, ticks(player));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item)); // another stack of the same item
        assertEquals(0, ticks(player));
        assertEquals(1, ticks(holding(item, null))); // another player
        // Registering an anonymous subclass gives the item a capability of another class, which is
        // a new key for the same player and item.
        EpicFightCapabilities.register(item, new CapabilityItem(CapabilityItem.WeaponCategories.AXE, null) {});
        assertEquals(1, ticks(player)); // another capability class
    }
}
