/*
 * Brackets StaticAnimation.begin on the client. The entity patch being animated is stored in
 * AnimationRenderContext at the start of the method and cleared when it returns. Code that runs
 * during begin can then read which patch it belongs to from that shared context.
 */
package lannerix.sl.epicfight.mixins.client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lannerix.sl.epicfight.capability.AnimationRenderContext;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(StaticAnimation.class)
public class StaticAnimationMixinClient {

    @Inject(method = "begin", at = @At("HEAD"), remap = false)
    private void captureAnimationContext(LivingEntityPatch<?> entitypatch, CallbackInfo ci) {
        AnimationRenderContext.setCurrentEntityPatch(entitypatch);
    }

    /**
     * Clears at return so the stored patch does not carry over into a later begin call for a
     * different entity.
     */
    @Inject(method = "begin", at = @At("RETURN"), remap = false)
    private void releaseAnimationContext(LivingEntityPatch<?> entitypatch, CallbackInfo ci) {
        AnimationRenderContext.clear();
    }
}
