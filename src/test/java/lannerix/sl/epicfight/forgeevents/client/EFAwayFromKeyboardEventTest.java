package lannerix.sl.epicfight.forgeevents.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;
import example.ExampleHost;
import lannerix.sl.epicfight.GameDir;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.network.FocalTagSyncMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/** AFK detection on client ticks and its sync to the server. */
class EFAwayFromKeyboardEventTest {
    static final String AFK = "lzm_epicfight.key.afk.is_afk";

    // Each check is every 15th END tick; a START tick per END tick must not count.
    static void checks(int n) {
        // Each check is 15 END ticks, so checks(2) posts 30 START and 30 END events.
        for (int i = 0; i < n * 15; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    @Test
    void thirtyConsecutiveIdleChecksMarkAfkAndMovingClearsIt() {
        GameDir.clean();
        LocalPlayer player = ExampleHost.start();
        LocalPlayerPatch patch = new LocalPlayerPatch(player);
        List<Object> sent = new ArrayList<>();

        // 40 checks before need_know is set must leave the idle count at zero.
        checks(40); // not counting until need_know is set
        player.getPersistentData().m_128379_("lzm_epicfight.key.afk.need_know", true);
        player.setDeltaMovement(new Vec3(0.1, 0, 0));
        checks(40); // active checks do not count toward the 30 idle ones
        player.setDeltaMovement(Vec3.f_82478_);
        // Twenty-nine idle checks are one short of the 30 that mark AFK.
        checks(29);
        assertFalse(player.getPersistentData().m_128471_(AFK));
        checks(1);
        assertTrue(player.getPersistentData().m_128471_(AFK));
        sent.add(new FocalTagSyncMessage(AFK, true));
        checks(5); // sent on the flip only
        // The handler records server-bound messages in order, so this checks both which flips were
        // sent and their order.
        assertEquals(sent, SLLCore.PACKET_HANDLER.getSentToServer());

        player.setDeltaMovement(new Vec3(0.1, 0, 0));
        // A single active check clears AFK and sends false at once.
        checks(1);
        assertFalse(player.getPersistentData().m_128471_(AFK));
        sent.add(new FocalTagSyncMessage(AFK, false));
        player.setDeltaMovement(Vec3.f_82478_);
        checks(29); // the count starts over
        assertFalse(player.getPersistentData().m_128471_(AFK));
        checks(1);
        sent.add(new FocalTagSyncMessage(AFK, true));
        assertEquals(sent, SLLCore.PACKET_HANDLER.getSentToServer());

        // Like moving, a held key, an open screen, a pause or a motion other than IDLE is not idle.
        Minecraft mc = Minecraft.m_91087_();
        // Two key mappings held down, a screen, a pause and a walking motion; each takes true for
        // busy and false to undo.
        List<Consumer<Boolean>> busy = List.of(mc.f_91066_.f_92096_::setDown, mc.f_91066_.f_92095_::setDown,
            on -> mc.m_91152_(on ? new TitleScreen() : null), mc::setPaused,
            on -> patch.setCurrentLivingMotion(on ? LivingMotions.WALK : LivingMotions.IDLE));
        for (Consumer<Boolean> condition : busy) {
            condition.accept(true);
            // One busy check clears AFK and sends false, and the 30 idle checks after it send true
            // again.
            checks(1);
            assertFalse(player.getPersistentData().m_128471_(AFK));
            condition.accept(false);
            checks(30);
            assertTrue(player.getPersistentData().m_128471_(AFK));
            sent.add(new FocalTagSyncMessage(AFK, false));
            sent.add(new FocalTagSyncMessage(AFK, true));
        }
        assertEquals(sent, SLLCore.PACKET_HANDLER.getSentToServer());
    }
}
