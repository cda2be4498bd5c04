// Stand-in for Mixin's injection callback handle (org.spongepowered.asm.mixin.injection.callback), written from slm_epicfight's callers.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
}
