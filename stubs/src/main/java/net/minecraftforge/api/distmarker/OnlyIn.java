// Stand-in for Forge's side marker annotation (net.minecraftforge.api.distmarker), written from slm_epicfight's callers.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
