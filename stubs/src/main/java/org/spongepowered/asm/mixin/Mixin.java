// Stand-in for Mixin's class annotation (org.spongepowered.asm.mixin), written from slm_epicfight's callers; no Mixin runtime.
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mixin {
    Class<?>[] value();

    int priority() default 1000;
}
