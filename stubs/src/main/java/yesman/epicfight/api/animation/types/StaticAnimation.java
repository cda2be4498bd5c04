// Stand-in for Epic Fight's StaticAnimation, written from slm_epicfight's callers (the client mixin's target).
package yesman.epicfight.api.animation.types;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class StaticAnimation extends DynamicAnimation {
    public void begin(LivingEntityPatch<?> entitypatch) {
    }
}
