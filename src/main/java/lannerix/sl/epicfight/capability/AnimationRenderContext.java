/*
 * Keeps one LivingEntityPatch per thread: set stores it, get reads it back on the same thread, and
 * clear removes it so get returns null until the next set.
 */
package lannerix.sl.epicfight.capability;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class AnimationRenderContext {
    private static final ThreadLocal<LivingEntityPatch<?>> CURRENT_ANIMATION_CONTEXT = new ThreadLocal<>();
    
    public static void setCurrentEntityPatch(LivingEntityPatch<?> entityPatch) {
        CURRENT_ANIMATION_CONTEXT.set(entityPatch);
    }
    
    public static LivingEntityPatch<?> getCurrentEntityPatch() {
        return CURRENT_ANIMATION_CONTEXT.get();
    }
    
    public static void clear() {
        CURRENT_ANIMATION_CONTEXT.remove();
    }



}
