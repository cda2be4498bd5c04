package lannerix.sl.epicfight.model.weaponry;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.SLLCore;
import lannerix.sl.library.interfaces.particles.IParticleEmitterPacket;
import lannerix.sl.library.network.CTSParticlePacket;

/**
 * The {@code ShapeEngineFactory} class builds the shape functions and
 * distributions of the SLM: Epic Fight description engine
 * from raw shape configurations.
 */
public class ShapeEngineFactory {

    // Emitter that asks the server to spawn the particle when called on the client.
    public record SimpleParticleEmitter(SimpleParticleType particle) implements IParticleEmitterPacket {
        @Override
        public void emit(Level level, Vec3 pos, Vec3 dir) {
            // Only this branch does anything. Otherwise the call emits nothing, and the particle
            // appears only through whatever handles CTSParticlePacket.
            if (level.f_46443_) {
                SLLCore.PACKET_HANDLER.sendToServer(new CTSParticlePacket(
                        pos.f_82479_, pos.f_82480_, pos.f_82481_, dir.f_82479_, dir.f_82480_, dir.f_82481_, particle
                ));
            }
        }
    }

    // Factory creating the shape function or distribution for a raw shape config
    public static Object build(ShapeJsonReaderSystem.RawShapeConfig config) {
        // The type string is parsed again on each call. The switch covers every ShapeTypes
        // constant, so adding a constant without a case here stops compilation.
        return switch (config.getParsedTypes()) {
            // LINEAR, PARABOLIC and ARC yield a ShapeFunction, and SQUARE and CUBE yield a
            // DistributionShape. Callers must check which one they get from this Object result.
            case LINEAR -> new ShapeComputingSystem.LinearShape();
            case PARABOLIC -> {
                // Each cast relies on the raw shape matching the declared type, which
                // validateShape checks at load. A mismatched config built elsewhere throws
                // ClassCastException here.
                var shape = (ShapeJsonReaderSystem.RawParabolicCurveShape) config.shape();
                yield new ShapeComputingSystem.ParabolicShape(shape.height());
            }
            case ARC -> {
                var shape = (ShapeJsonReaderSystem.RawArcCurveShape) config.shape();
                // ArcShape treats this value as degrees and converts it to radians.
                yield new ShapeComputingSystem.ArcShape(shape.angle());
            }
            case SQUARE -> {
                var shape = (ShapeJsonReaderSystem.RawSquareVolumeShape) config.shape();
                yield new ShapeComputingSystem.SquareDistribution(shape.width(), shape.depth());
            }
            case CUBE -> {
                var shape = (ShapeJsonReaderSystem.RawCubeVolumeShape) config.shape();
                yield new ShapeComputingSystem.CubeDistribution(shape.width(), shape.height(), shape.depth());
            }
        };
    }
}
