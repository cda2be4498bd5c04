// Replacement for the maker's library (lannerix.sl.library.network), written from slm_epicfight's callers.
package lannerix.sl.library.network;

import net.minecraft.core.particles.SimpleParticleType;

public record CTSParticlePacket(double x, double y, double z, double speedX, double speedY, double speedZ, SimpleParticleType particle) {
}
