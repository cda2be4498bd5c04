/*
 * Checks both combat-mode helpers. On the server side the helper takes a player, and on the client
 * side it uses the client's own player. Each runs the extractor on that player's persistent data
 * only when the player has a patch in Epic Fight mode, and returns the default otherwise. The
 * client side also checks isInCombatMode against the same conditions.
 */
package lannerix.sl.epicfight.logic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Function;
import org.junit.jupiter.api.Test;
import lannerix.sl.epicfight.GameDir;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** The combat-mode helpers read the player's data only in epic-fight mode. */
class CombatModeTest {
    /**
     * Returns data only when flag k is set; every player here sets it, so seeing default proves
     * the extractor was skipped.
     */
    static final Function<CompoundTag, String> READ = tag -> tag.m_128471_("k") ? "data" : "unset";

    static String server(Player p) { return PatchPlayerStatement.getIfInCombatMode(p, READ, "default"); }

    static String client() { return ClientPatchPlayerStatement.getIfInCombatMode(READ, "default"); }

    @Test
    void theExtractorRunsInEpicFightModeElseTheDefault() {
        GameDir.clean();
        ServerPlayer serverPlayer = new ServerPlayer(new ServerLevel(), "Server");
        serverPlayer.getPersistentData().m_128379_("k", true);
        assertEquals("default", server(serverPlayer)); // no patch
        ServerPlayerPatch patch = new ServerPlayerPatch(serverPlayer);
        assertEquals("default", server(serverPlayer));
        patch.setEpicFightMode(true);
        assertEquals("data", server(serverPlayer));
        // A null player gives the default rather than failing.
        assertEquals("default", server(null));

        Minecraft mc = Minecraft.m_91087_();
        assertEquals("default", client()); // no player
        assertFalse(ClientPatchPlayerStatement.isInCombatMode());
        mc.f_91074_ = new LocalPlayer(new Level(true), "Local");
        mc.f_91074_.getPersistentData().m_128379_("k", true);
        LocalPlayerPatch local = new LocalPlayerPatch(mc.f_91074_);
        // A patch alone is not enough; Epic Fight mode must be switched on.
        assertEquals("default", client());
        assertFalse(ClientPatchPlayerStatement.isInCombatMode());
        local.setEpicFightMode(true);
        assertEquals("data", client());
        assertTrue(ClientPatchPlayerStatement.isInCombatMode());
    }
}
