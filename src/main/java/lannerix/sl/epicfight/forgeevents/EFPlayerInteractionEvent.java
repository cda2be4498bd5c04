/*
 * Carries an Epic Fight player's combat state level into held items that implement the phase
 * interfaces. A tick handler builds EFAttackInteractionState and passes the level stored in
 * EntityStateTracker as the previous level. onEpicAttackState, a highest-priority listener, then
 * stores the current level and calls the held item's callbacks. The tracker is static, is shared
 * by all players and is keyed by UUID. It is written only by onEpicAttackState, so it advances
 * only on ticks where the event is posted.
 */
package lannerix.sl.epicfight.forgeevents;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.interfaces.phases.IAnticipationState;
import lannerix.sl.epicfight.interfaces.phases.IAttackState;
import lannerix.sl.epicfight.interfaces.phases.IEntityState;
import lannerix.sl.epicfight.interfaces.phases.IRecoveryState;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFPlayerInteractionEvent {
    public static class EntityStateTracker {
        private static final Map<UUID, Integer> lastStates = new HashMap<>();

        public static int getPrevious(Player player) {
            // Returns -1 for a player with no recorded level. That matches none of the 0, 1 or 2
            // checks in onEpicAttackState, so a player's first event fires no phase-transition
            // callback.
            return lastStates.getOrDefault(player.m_20148_(), -1);
        }

        public static void update(Player player, int newState) {
            // Overwrites any earlier value, so each UUID holds one entry.
            lastStates.put(player.m_20148_(), newState);
        }
    }

    public static class EFAttackInteractionState extends Event {
        private final PlayerPatch<?> playerPatch;
        private final Player player;
        private final int state;
        private final int prevState;

        private final TickEvent.PlayerTickEvent forgeEvent;

        public EFAttackInteractionState(PlayerPatch<?> playerPatch, int prevState, TickEvent.PlayerTickEvent forgeEvent) {
            this.playerPatch = playerPatch;
            this.player = playerPatch.getOriginal();
            // The current level is read once here, so getState stays fixed for every listener of
            // this event.
            this.state = playerPatch.getEntityState().getLevel();
            this.prevState = prevState;
            this.forgeEvent = forgeEvent;
        }

        /** Retorna o PlayerPatch associado. */
        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }

        /** Retorna o Player original. */
        public Player getPlayer() {
            return player;
        }

        /** Retorna o estado atual do jogador. */
        public int getState() {
            return state;
        }

        /** Retorna o estado anterior do jogador. */
        public int getPrevState() {
            return prevState;
        }

        /** Retorna o evento original Forge PlayerTickEvent. */
        public TickEvent.PlayerTickEvent getForgeEvent() {
            return forgeEvent;
        }
    }

    /**
     * HIGHEST priority makes this run before listeners of this event registered at lower
     * priorities.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEpicAttackState(EFAttackInteractionState event) {
        ItemStack playerItem = event.player.m_21205_();

        // Stored before the callbacks so that the next posted event sees this tick's level as
        // prevState. It reads the level again from the patch instead of using the snapshot in
        // event.state.
        EntityStateTracker.update(event.player, event.playerPatch.getEntityState().getLevel());

        // Fires on every posted event with the current level, whether or not the level changed.
        if (playerItem.m_41720_() instanceof IEntityState interactionType) {
            interactionType.AttackInteractionState(event.playerPatch, event.player, event.state);
        }

        // Phase callbacks fire only on an upward step out of level 0, 1 or 2. For example,
        // prevState 0 to state 1 calls AnticipationState, 1 to 2 calls AttackState, and 2 to 3
        // calls RecoveryState. A jump from 0 to 2 fires only AnticipationState, and an unchanged
        // or falling level fires none.
        if (event.prevState == 0 && event.prevState < event.state && playerItem.m_41720_() instanceof IAnticipationState anticipation) {
            anticipation.AnticipationState(event.playerPatch, event.player, true);
        }

        if (event.prevState == 1 && event.prevState < event.state && playerItem.m_41720_() instanceof IAttackState attack) {
            attack.AttackState(event.playerPatch, event.player, true);
        }

        if (event.prevState == 2 && event.prevState < event.state && playerItem.m_41720_() instanceof IRecoveryState recovery) {
            recovery.RecoveryState(event.playerPatch, event.player, true);
        }
    }

    /**
     * True when the item of the player's m_21205_ stack implements at least one of the four phase
     * interfaces. The tick handler uses this to decide whether to post the interaction event.
     */
    public static boolean isTrustedPatchItem(TickEvent.PlayerTickEvent event) {
        Item item = event.player.m_21205_().m_41720_();

        return Stream
                .of(IEntityState.class,
                        IAnticipationState.class,
                        IAttackState.class,
                        IRecoveryState.class)
                .anyMatch(clazz -> clazz.isInstance(item));
    }
}
