// Replacement for the maker's library (lannerix.sl.library.interfaces.particles), written from slm_epicfight's callers.
package lannerix.sl.library.interfaces.particles;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface IParticleEmitterPacket {
    void emit(Level level, Vec3 pos, Vec3 speed);
}
