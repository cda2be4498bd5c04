// Stand-in for Epic Fight's AnimationPlayer, written from slm_epicfight's callers.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/**
 * Never updated: always null animation, zero time.
 */
public class AnimationPlayer {
    private AssetAccessor<? extends DynamicAnimation> animation;
    private float elapsedTime;

    public AssetAccessor<? extends DynamicAnimation> getAnimation() {
        return animation;
    }

    public float getElapsedTime() {
        return elapsedTime;
    }
}
