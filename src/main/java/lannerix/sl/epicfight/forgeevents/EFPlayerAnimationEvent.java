/*
 * Holds the Epic Fight animation event and a per-player record of the last seen entity state.
 * EntityStateTracker keeps one static map keyed by each player's m_20148_ value; entries are only
 * added or overwritten, and all callers share the map. AnimationEvent captures, when it is built,
 * the patch's current state level, the server animator's current animation and its elapsed time,
 * together with a previous state supplied by the caller.
 */
package lannerix.sl.epicfight.forgeevents;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFPlayerAnimationEvent {

    public static class EntityStateTracker {

        private static final Map<UUID, Integer> lastStates = new HashMap<>();

        public static int getPrevious(Player player) {
            // Returns -1 for a player with no recorded state, for example before the first update
            // call for that player.
            return lastStates.getOrDefault(player.m_20148_(), -1);
        }

        public static void update(Player player, int newState) {
            // Overwrites any earlier value, so the map holds only the most recent state per
            // player.
            lastStates.put(player.m_20148_(), newState);
        }
    }

    public static class AnimationEvent extends Event {

        private final PlayerPatch<?> playerPatch;
        private final Player player;
        private final int state;
        private final int prevState;
        private final AssetAccessor<? extends DynamicAnimation> animationAccessor;
        private final float elapsedTime;

        public AnimationEvent(PlayerPatch<?> patch, int prevState) {
            this.playerPatch = patch;

            // patch must be non-null because it is dereferenced here; the animation and elapsed
            // time are read once and stored, with the elapsed time kept as a plain float.
            AnimationPlayer animationPlayer = playerPatch.getServerAnimator().animationPlayer;

            this.player = patch.getOriginal();
            // state is read from the patch now, while prevState is whatever the caller passes, for
            // example a value from EntityStateTracker.getPrevious.
            this.state = patch.getEntityState().getLevel();
            this.prevState = prevState;
            this.animationAccessor = animationPlayer.getAnimation();
            this.elapsedTime = animationPlayer.getElapsedTime();
        }

        public AssetAccessor<? extends DynamicAnimation> getAnimationAccessor() {
            return animationAccessor;
        }

        public float getElapsedTime() {
            return elapsedTime;
        }

        public int getPrevState() {
            return prevState;
        }

        public Player getPlayer() {
            return player;
        }

        public int getState() {
            return state;
        }

        public PlayerPatch<?> getPlayerPatch() {
            return playerPatch;
        }
    }

}
