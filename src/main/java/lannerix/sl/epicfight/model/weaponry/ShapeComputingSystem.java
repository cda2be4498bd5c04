package lannerix.sl.epicfight.model.weaponry;

import java.util.Locale;
import java.util.Random;

import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.exceptions.OutrangePacketException;

/**
 * The {@code ShapeComputingSystem} class is the core mathematical system
 * of the SLM: Epic Fight description engine.
 * It provides standard shape generators for:
 *
 * <ul>
 *     <li>Linear curves</li>
 *     <li>Parabolic curves</li>
 *     <li>Arc segments</li>
 *     <li>Square local distributions</li>
 *     <li>Cubic local distributions</li>
 * </ul>
 *
 * Contains interfaces for:
 *
 * <ul>
 *     <li>3D curve shapes ({@link ShapeFunction})</li>
 *     <li>3D local volume shapes ({@link DistributionShape})</li>
 * </ul>
 *
 * This class acts as the geometric computing model for the description of all weapons.
 *
 * @see ShapeMathModifiers
 * @see ShapeJsonReaderSystem
 * @see ShapeEngineFactory
 */
public class ShapeComputingSystem {

    /**
     * The ShapeTypes enum contains the standard shapes for weapons
     * (see {@link #LINEAR},
     * {@link #PARABOLIC},
     * {@link #ARC},
     * {@link #SQUARE},
     * {@link #CUBE}).
     * <p>
     * The shape type is read from the "type" field of the JSON configuration.
     *
     * @see ShapeJsonReaderSystem
     * */
    public enum ShapeTypes {
        LINEAR, PARABOLIC, ARC, SQUARE, CUBE;

        /**
         * Converts a string to a shape type, ignoring case.
         *
         * @throws OutrangePacketException if the value is null or not a known type
         */
        public static ShapeTypes fromString(String type) {
            try {
                // Locale.ROOT keeps the uppercasing independent of the JVM's default locale, so
                // "arc" maps to ARC on every system. The constant names are the accepted JSON
                // "type" values, so renaming a constant breaks existing files.
                return valueOf(type.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException | NullPointerException e) {
                throw new OutrangePacketException("Assigned value of type is null or out of range, type is: " + type);
            }
        }

    }


    /**
     * Curve shapes turn a parameter position and a size into one point. sampleCurve feeds
     * positions from 0 up to 1.
     */
    public interface ShapeFunction {
        Vec3 compute(double position, double size);
    }

    /**
     * Volume shapes draw one random point per call. The output depends on the shared Random passed
     * in, so reusing a seeded Random repeats the same points.
     */
    public interface DistributionShape {
        Vec3 sample(Random rng, double size);
    }


    public static class LinearShape implements ShapeFunction {

        // A linear shape places the points along the Z axis.

        @Override
        public Vec3 compute(double t, double length) {
            // Example: t = 0.5 and length 4 give (0, 0, 2). Points run from the origin to (0, 0,
            // length).
            return new Vec3(0.0, 0.0, t * length);
        }
    }
    public record ParabolicShape(double height) implements ShapeFunction {

        // A parabolic shape is a vector that returns a height and length, internally a y = (-4 * h) * (x - 0.5)^2 + h equation is used.
        // Gives a smooth falloff of the vector side.

        @Override
        public Vec3 compute(double t, double length) {
            // Example with height 2 and length 4: t = 0 gives (0, 0, 0), t = 0.5 gives the peak
            // (0, 2, 2), and t = 1 gives (0, 0, 4). A negative height bends the curve downward.
            double z = t * length;
            double centered = t - 0.5;
            double y = -4 * height * centered * centered + height;
            return new Vec3(0.0, y, z);
        }
    }
    public record ArcShape(double angleRad) implements ShapeFunction {

        // The arc shape takes in a vector returning the length and angle in degrees, internally using vectors on the X and Z axes,
        // the value remains around the Y axis and offsets the value by the degree scalar.

        // Takes the angle in degrees and stores it in radians
        public ArcShape(double angleRad) {
            // The record component holds radians while the constructor argument is degrees, so
            // angleRad() never returns the value passed in. For example, 90 is stored as about
            // 1.5708.
            this.angleRad = Math.toRadians(angleRad);
        }


        @Override
        public Vec3 compute(double t, double radius) {
            // Example with 180 degrees and radius 2: t = 0 gives (2, 0, 0), t = 0.5 gives about
            // (0, 0, 2), and t = 1 gives (-2, 0, 0). The sweep starts on +X and turns toward +Z.
            double angle = t * angleRad;
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            return new Vec3(x, 0, z);
        }
    }
    public record SquareDistribution(double width, double depth) implements DistributionShape {
        @Override
        public Vec3 sample(Random rng, double size) {
            // Each coordinate lies in [-0.5, 0.5) times extent times size, so the square is
            // centred on the origin. For example, width 2 and size 3 give x in [-3, 3).
            double x = (rng.nextDouble() - 0.5) * width * size;
            double z = (rng.nextDouble() - 0.5) * depth * size;
            return new Vec3(x, 0, z);
        }
    }
    public record CubeDistribution(double width, double height, double depth) implements DistributionShape {
        @Override
        public Vec3 sample(Random rng, double size) {
            // This uses the same centred range as the square on all three axes. A zero extent
            // flattens that axis to 0.
            double x = (rng.nextDouble() - 0.5) * width * size;
            double y = (rng.nextDouble() - 0.5) * height * size;
            double z = (rng.nextDouble() - 0.5) * depth * size;
            return new Vec3(x, y, z);
        }
    }
}
