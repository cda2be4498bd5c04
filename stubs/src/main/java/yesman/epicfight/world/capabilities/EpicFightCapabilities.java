// Stand-in for Epic Fight's EpicFightCapabilities, written from slm_epicfight's callers.
package yesman.epicfight.world.capabilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Entity patches here come from a static weak map that each LivingEntityPatch constructor fills,
 * and item capabilities from a map filled by register, whereas Epic Fight itself reads an entity's
 * patch through a Forge capability attached to that entity.
 */
public class EpicFightCapabilities {
    private static final Map<Entity, LivingEntityPatch<?>> PATCHES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Item, CapabilityItem> ITEMS = new HashMap<>();

    // Called by a patch's constructor.
    public static void attach(Entity entity, LivingEntityPatch<?> patch) {
        PATCHES.put(entity, patch);
    }

    public static void register(Item item, CapabilityItem capability) {
        ITEMS.put(item, capability);
    }

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        Object patch = entity == null ? null : PATCHES.get(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static <T> Optional<T> getUnparameterizedEntityPatch(Entity entity, Class<T> type) {
        return Optional.ofNullable(getEntityPatch(entity, type));
    }

    public static PlayerPatch<?> getPlayerPatch(Player player) {
        return getEntityPatch(player, PlayerPatch.class);
    }

    public static ServerPlayerPatch getServerPlayerPatch(ServerPlayer player) {
        return getEntityPatch(player, ServerPlayerPatch.class);
    }

    public static LocalPlayerPatch getLocalPlayerPatch(LocalPlayer player) {
        return getEntityPatch(player, LocalPlayerPatch.class);
    }

    public static Optional<CapabilityItem> getItemCapability(ItemStack stack) {
        return Optional.ofNullable(ITEMS.get(stack.m_41720_()));
    }
}
