/*
 * Detects on the client whether the local player is idle and syncs an AFK flag through the
 * player's persistent data and CTSFocalTagSyncSender. On every 15th end-phase client tick it
 * checks idleness, but only while the flag under TAG_AFK_NEED_COUNTING is set. After 30
 * consecutive idle checks, which is 30 × 15 = 450 client ticks, it sets and sends the AFK flag.
 * The first non-idle check clears and sends it. The counters are static, so one game client shares
 * them for all its players and worlds.
 */
package lannerix.sl.epicfight.forgeevents.client;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.logic.ClientPatchPlayerStatement;
import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;
import lannerix.sl.library.network.CTSFocalTagSyncSender;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFAwayFromKeyboardEvent {
    /**
     * Counts end-phase ticks that pass the config gate; only its value modulo 15 is used.
     */
    private static int TICK_COUNTER = 0;

    /**
     * Holds the number of consecutive idle checks, reset to 0 by any non-idle check.
     */
    private static int COUNTERS_SEND_PACKETS = 0;

    private static final int SEND_PACKET_THRESHOLD = 30;

    private static final String TAG_AFK_IS_AFK = "lzm_epicfight.key.afk.is_afk";
    private static final String TAG_AFK_NEED_COUNTING = "lzm_epicfight.key.afk.need_know";
    private static final String TAG_AFK_WAS_AFK = "lzm_epicfight.key.afk.was_afk";

    /**
     * These getters expose the tag keys so other code can read or set the same persistent-data
     * entries.
     */
    public static String getTagAfkIsAFK() {
        return TAG_AFK_IS_AFK;
    }

    public static String getAfkNeedCounting() {
        return TAG_AFK_NEED_COUNTING;
    }

    public static String getTagAfkWasAFK() {
        return TAG_AFK_WAS_AFK;
    }

    @SubscribeEvent
    public static void playerClientTickEvent(TickEvent.ClientTickEvent event) {
        // Checking only the END phase means each client tick adds exactly one to TICK_COUNTER.
        if (event.phase != TickEvent.Phase.END) { return; }

        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> {
            ++TICK_COUNTER;
            if (TICK_COUNTER % 15 != 0) { return; }

            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91074_;
            if (player == null) { return; }

            PlayerPatch<?> patch = ClientPatchPlayerStatement.safeParametricePlayerPatchTickEvent(event);
            if (patch == null) { return; }

            CompoundTag clientData = player.getPersistentData();
            // Without this flag the idle counter is neither advanced nor reset.
            if (!clientData.m_128471_(TAG_AFK_NEED_COUNTING)) { return; }

            boolean isAFK = clientData.m_128471_(TAG_AFK_IS_AFK);
            boolean playerAfk = isPlayerAfk(player, mc, patch);

            // Counts consecutive idle checks; saturates at the threshold so the counter cannot
            // overflow while the player stays marked.
            if (!playerAfk) { COUNTERS_SEND_PACKETS = 0; }
            else if (COUNTERS_SEND_PACKETS < SEND_PACKET_THRESHOLD) { ++COUNTERS_SEND_PACKETS; }

            // The !isAFK test sends the true packet once per idle stretch; later idle checks take
            // neither branch.
            if (playerAfk && COUNTERS_SEND_PACKETS >= SEND_PACKET_THRESHOLD && !isAFK) {
                clientData.m_128379_(TAG_AFK_IS_AFK, true);
                CTSFocalTagSyncSender.sendBoolean(TAG_AFK_IS_AFK, true);
            } else if (!playerAfk && isAFK) {
                COUNTERS_SEND_PACKETS = 0;
                clientData.m_128379_(TAG_AFK_IS_AFK, false);
                CTSFocalTagSyncSender.sendBoolean(TAG_AFK_IS_AFK, false);
            }
        });
    }

    /**
     * All six conditions must hold: IDLE living motion, neither of the two f_91066_ key mappings
     * pressed, no f_91080_ screen, a m_165925_ value of the m_20184_ vector of at most 0.001, and
     * m_91104_ false.
     */
    private static boolean isPlayerAfk(Player player, Minecraft mc, PlayerPatch<?> patch) {
        return patch.getCurrentLivingMotion() == LivingMotions.IDLE &&
                !mc.f_91066_.f_92096_.m_90857_() &&
                !mc.f_91066_.f_92095_.m_90857_() &&
                mc.f_91080_ == null &&
                player.m_20184_().m_165925_() <= 0.001 &&
                !mc.m_91104_();
    }
}
