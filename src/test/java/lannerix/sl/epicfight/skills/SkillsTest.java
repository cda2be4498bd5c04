/*
 * Drives the extended passive and innate skills through stub client and server players and checks
 * what their hooks receive. The nested Passive and Innate subclasses append one string per hook
 * call to the shared calls list, and the tests compare the whole sequence. slot, client and server
 * put a skill into a fresh player patch, tick calls updateContainer repeatedly, and lastSentTo
 * reads the newest packet sent to that player.
 */
package lannerix.sl.epicfight.skills;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.*;
import java.util.function.Consumer;
import org.junit.jupiter.api.*;
import lannerix.sl.epicfight.GameDir;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.network.FocalTagSyncMessage;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.skill.*;
import yesman.epicfight.world.capabilities.entitypatch.player.*;

/** The extended skills' update hooks, their GUI drawing, and the armor ability handler. */
class SkillsTest {
    /**
     * Persistent-data keys of the idle bookkeeping: the tests set AFK themselves and read NEED and
     * WAS back after ticks.
     */
    static final String K = "lzm_epicfight.key.afk.", NEED = K + "need_know", AFK = K + "is_afk", WAS = K + "was_afk";
    static final BattleModeGui GUI = new BattleModeGui();
    /**
     * Static and shared by all tests, so each test that reads it clears it first.
     */
    static final List<String> calls = new ArrayList<>();

    @BeforeAll
    static void clean() { GameDir.clean(); }

    static class Passive extends ExtendedPassiveSkill {
        /**
         * Returned by implementIdleAnimations; with false the server tick runs no idle hook and
         * sends no packet, as the first test expects.
         */
        final boolean idle;

        Passive(boolean idle) {
            super(new SkillBuilder<>());
            this.idle = idle;
        }

        public boolean implementIdleAnimations() { return idle; }

        public void ClientThreadSkill(SkillContainer c, PlayerPatch<?> p, Player pl, Level l, InteractionHand h) {
            calls.add("client " + h);
        }

        public void ServerThreadSkill(SkillContainer c, PlayerPatch<?> p, ServerPlayer pl, ServerLevel l, CompoundTag t) {
            // Records true only when the tag is the player's own persistent data and the level is
            // the player's level, so "server true" proves both were passed through.
            calls.add("server " + (t == pl.getPersistentData() && l == pl.m_9236_()));
        }

        public void IdleAnimations(SkillDataManager d, PlayerPatch<?> p, ServerPlayer pl, ServerLevel l, CompoundTag t) {
            calls.add("idle " + (t == pl.getPersistentData()));
        }

        public void resetIdleData(SkillDataManager d, PlayerPatch<?> p, ServerPlayer pl, int v) { calls.add("reset " + v); }

        public void drawTextureOnGui(BattleModeGui g, PlayerPatch<?> p, Player pl, SkillContainer c, GuiGraphics gg, float x, float y, float t, CompoundTag d) {
            // Summing x, y and the partial tick lets one number check all three: 1 + 2 + 0.5 gives
            // 3.5 in the draw test.
            calls.add(draw("texture ", g, p, pl, c, gg, x + y + t, d));
        }

        public void drawInfoOnGui(BattleModeGui g, PlayerPatch<?> p, Player pl, SkillContainer c, GuiGraphics gg, float x, float y, float t, CompoundTag d) {
            calls.add(draw("info ", g, p, pl, c, gg, x + y + t, d));
        }

        static String draw(String kind, BattleModeGui g, PlayerPatch<?> p, Player pl, SkillContainer c, GuiGraphics gg, float xyt, CompoundTag d) {
            // The trailing push/pop counts show the pose stack at call time, so "1/0" means the
            // hook ran inside one push that was not yet popped.
            boolean same = g == GUI && p == c.getExecutor() && pl == p.getOriginal() && d == pl.getPersistentData();
            return kind + same + " " + xyt + " " + gg.m_280168_().pushes() + "/" + gg.m_280168_().pops();
        }
    }

    static class Innate extends ExtendedInnateSkill {
        Innate() { super(new SkillBuilder<>()); }

        public void ClientThreadSkill(SkillContainer c, PlayerPatch<?> p, Player pl, Level l, InteractionHand h) {
            calls.add("client " + h);
        }

        public void ServerThreadSkill(SkillContainer c, PlayerPatch<?> p, ServerPlayer pl, ServerLevel l, CompoundTag t) {
            calls.add("server " + (t == pl.getPersistentData() && l == pl.m_9236_()));
        }
    }

    static SkillContainer slot(PlayerPatch<?> patch, Skill skill) {
        // Always the PASSIVE1 slot; the container returned is the one just filled.
        patch.getSkill(SkillSlots.PASSIVE1).setSkill(skill);
        return patch.getSkill(SkillSlots.PASSIVE1);
    }

    static SkillContainer client(Skill skill) {
        LocalPlayer player = new LocalPlayer(new Level(true), "Local");
        // The client hook receives this hand, which is why it logs "client OFF_HAND".
        player.setUsedHand(InteractionHand.OFF_HAND);
        return slot(new LocalPlayerPatch(player), skill);
    }

    static SkillContainer server(Skill skill) {
        return slot(new ServerPlayerPatch(new ServerPlayer(new ServerLevel(), "Server")), skill);
    }

    // As Epic Fight calls it each tick.
    static void tick(SkillContainer c, int times) {
        for (int i = 0; i < times; i++) c.getSkill().updateContainer(c);
    }

    /**
     * A new key on each call, default false, so on, fail and failExec in the armor test are
     * distinct.
     */
    static SkillDataKey<Boolean> key() { return SkillDataKey.createBooleanKey(false); }

    static Object lastSentTo(SkillContainer c) {
        // The cast holds only for containers made by server().
        List<Object> sent = SLLCore.PACKET_HANDLER.getSentTo((ServerPlayer) c.getExecutor().getOriginal());
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    void passiveUpdateRunsItsSideHookAndIdleBookkeeping() {
        calls.clear();
        SkillContainer local = client(new Passive(true)), plain = server(new Passive(false)), c = server(new Passive(true));
        for (SkillContainer x : List.of(local, plain)) {
            tick(x, 1);
            x.getSkill().onRemoved(x);
        }
        assertNull(lastSentTo(plain)); // idle animations off: no bookkeeping
        CompoundTag data = c.getExecutor().getOriginal().getPersistentData();
        // First tick with idle animations on: only the server hook runs, and NEED becomes true and
        // is synced to the player.
        tick(c, 1);
        assertTrue(data.m_128471_(NEED));
        assertEquals(new FocalTagSyncMessage(NEED, true), lastSentTo(c));
        data.m_128379_(AFK, true);
        // While AFK is true, each tick logs the server hook followed by "idle true" and sets WAS.
        tick(c, 2);
        assertTrue(data.m_128471_(WAS));
        data.m_128379_(AFK, false);
        // The first tick after AFK turns false logs "reset 0" and clears WAS; the second logs only
        // the server hook.
        tick(c, 2);
        assertFalse(data.m_128471_(WAS));
        data.m_128379_(AFK, true);
        tick(c, 1);
        // Removal sends NEED as false and clears NEED and WAS, even though AFK is still true.
        c.getSkill().onRemoved(c);
        assertEquals(new FocalTagSyncMessage(NEED, false), lastSentTo(c));
        assertFalse(data.m_128471_(NEED) || data.m_128471_(WAS));
        String s = "server true";
        assertEquals(List.of("client OFF_HAND", s, s, s, "idle true", s, "idle true", s, "reset 0", s, s, "idle true"), calls);
    }

    @Test
    void innateUpdateRunsTheHookOfItsSide() {
        calls.clear();
        // Innate skills have no idle part, so one tick on each side logs just that side's hook.
        tick(client(new Innate()), 1);
        tick(server(new Innate()), 1);
        assertEquals(List.of("client OFF_HAND", "server true"), calls);
    }

    @Test
    void drawOnGuiDrawsTextureThenInfoInEpicFightMode() {
        calls.clear();
        SkillContainer c = client(new Passive(false));
        GuiGraphics g = new GuiGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        // Epic Fight mode is off, so neither drawing hook is called.
        c.getSkill().drawOnGui(GUI, c, g, 1, 2, 0.5f);
        assertEquals(List.of(), calls);
        c.getExecutor().setEpicFightMode(true);
        c.getSkill().drawOnGui(GUI, c, g, 1, 2, 0.5f);
        // Texture is drawn before info, both inside a single push, with x + y + partial tick =
        // 3.5.
        assertEquals(List.of("texture true 3.5 1/0", "info true 3.5 1/0"), calls);
        assertEquals(1, g.m_280168_().pops());
    }

    @Test
    void armorAbilityStartsUpdatesFailsAndIsRemoved() {
        SkillContainer c = server(new Passive(false));
        ServerPlayer p = (ServerPlayer) c.getExecutor().getOriginal();
        SkillDataManager d = c.getDataManager();
        SkillDataKey<Boolean> on = key(), fail = key(), failExec = key();
        StringBuilder log = new StringBuilder();
        ArmorAbilitySyncHandler h = new ArmorAbilitySyncHandler(c, p, p.getPersistentData());
        // The letters i, u, r, f and x mark the five runnables in argument order; log keeps the
        // order in which the handler calls them.
        Consumer<Boolean> run = cooldown -> h.handleAbility(p, "t", "tNoEF", on, fail, failExec, cooldown,
                () -> log.append('i'), () -> log.append('u'), () -> log.append('r'), () -> log.append('f'), () -> log.append('x'));

        run.accept(true);
        assertTrue(d.getDataValue(on));
        run.accept(true);
        d.setDataSync(fail, true, p);
        run.accept(true);
        run.accept(true);
        d.setDataSync(failExec, true, p);
        run.accept(true); // fail-execution waits for the end of the cooldown
        run.accept(false);
        run.accept(false);
        assertEquals("iuufuurx", log.toString());
        assertFalse(d.getDataValue(on) || d.getDataValue(fail) || d.getDataValue(failExec));

        for (boolean cd : new boolean[] {true, true, false}) // the nullable flags and callbacks skipped
            h.handleAbility(p, "t", "tNoEF", on, null, null, cd, () -> log.append('I'), null, null, null, null);
        // The three calls add only one 'I', and the ability ends off after the cooldown-false
        // call.
        assertEquals("iuufuurxI", log.toString());
        assertFalse(d.getDataValue(on));
    }
}
