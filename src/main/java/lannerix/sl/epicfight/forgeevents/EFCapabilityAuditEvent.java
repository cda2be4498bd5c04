/*
 * Checks, at the END phase of each player tick, whether the Epic Fight capability of the item the
 * player holds reports a usable Style, and logs an error when getStyle returns null or
 * StyleInvalid.INVALID. capabilityAudit picks the stack, then resolves the capability and the
 * server player patch, stopping quietly at the first missing piece. On a bad style it hands
 * logInvalidCapability to ExecutionStatement.runOnce with a key from buildOnceKey, so repeated
 * ticks with the same player, item and capability class pass the same key.
 */
package lannerix.sl.epicfight.forgeevents;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.SLMEpicFightMod;
import lannerix.sl.epicfight.capability.StyleInvalid;
import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;
import lannerix.sl.library.logic.PlayerStatement;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;

public class EFCapabilityAuditEvent {

    @SubscribeEvent
    public static void capabilityAudit(TickEvent.PlayerTickEvent event) {

        // Forge fires player ticks in a START and an END phase; keeping only END runs the audit
        // once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = PlayerStatement.safeParametricePlayerTickEvent(event);
        // Players whose m_9236_().f_46443_ is set are skipped here; the cast to ServerPlayer
        // further down depends on the remaining players being server-side instances.
        if (player == null || player.m_9236_().f_46443_) return;

        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> {

            // Takes the m_21205_ stack unless m_41619_ is true for it, then falls back to
            // m_21206_; if m_41619_ is also true for that one, the next check ends the audit.
            ItemStack handedItem = !player.m_21205_().m_41619_()
                    ? player.m_21205_()
                    : player.m_21206_();

            if (handedItem.m_41619_()) return;

            Optional<CapabilityItem> optionalCapability = EpicFightCapabilities.getItemCapability(handedItem);
            if (optionalCapability.isEmpty()) return;

            ServerPlayerPatch serverPlayerPatch = EpicFightCapabilities.getServerPlayerPatch((ServerPlayer) player);
            if (serverPlayerPatch == null) return;

            CapabilityItem capability = optionalCapability.get();
            Style style = capability.getStyle(serverPlayerPatch);

            // A null style and the StyleInvalid.INVALID marker are treated alike, so either one
            // produces the same report.
            if (style == null || style == StyleInvalid.INVALID) {

                String onceKey = buildOnceKey(player, handedItem, capability);

                ExecutionStatement.runOnce(
                        ExecutionStatement.ErrorPolicy.IGNORE_ERROR,
                        onceKey,
                        () -> logInvalidCapability(player, handedItem, capability, style)
                );
            }
        });
    }

    /**
     * Joins the player's m_20148_ value, the stack's m_41720_ value and the capability class name
     * with '|', giving a shape like <id>|<item>|<class>; stack count and other stack data are not
     * part of the key, so stacks differing only in those give the same key.
     */
    private static String buildOnceKey(Player player, ItemStack stack, CapabilityItem capability) {
        return player.m_20148_() + "|" + stack.m_41720_() + "|" + capability.getClass().getName();
    }

    private static void logInvalidCapability(Player player,
                                             ItemStack stack,
                                             CapabilityItem capability,
                                             Object style) {

        String capClass = capability.getClass().getName();

        // Reads the weapon category under the IGNORE_ERROR policy with the text "null" as the
        // default, so the report still goes out when getWeaponCategory or its toString cannot
        // produce a value.
        String category = ExecutionStatement.getOrDefault(
                ExecutionStatement.ErrorPolicy.IGNORE_ERROR,
                () -> capability.getWeaponCategory().toString(),
                "null"
        );

        // The {} placeholders are filled in order by the five trailing arguments; style is passed
        // as a plain Object and may be null here.
        SLMEpicFightMod.LOGGER.error("""
        [EF Capability Audit]
        INVALID STYLE DETECTED
        
        Player: {}
        Item: {}
        Capability: {}
        Category: {}
        Style: {}
        
        Possible causes:
        - Broken mod compatibility
        - Incorrect capability injection
        - Corrupted state
        """,
                player.m_7755_().getString(),
                stack,
                capClass,
                category,
                style
        );
    }
}
