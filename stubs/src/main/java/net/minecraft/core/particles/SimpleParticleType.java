// Stand-in for Minecraft's SimpleParticleType (net.minecraft.core.particles), written from slm_epicfight's callers.
package net.minecraft.core.particles;

public class SimpleParticleType {
    public SimpleParticleType(boolean overrideLimiter) {}
}
