// Stand-in for Mixin's local variable annotation (org.spongepowered.asm.mixin.injection), written from slm_epicfight's callers.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModifyVariable {
    String[] method();

    At at();

    /**
     * Required here; Mixin defaults remap to true.
     */
    boolean remap();

    String[] name();
}
