/*
 * Checks the pure shape helpers: curve sampling over an inclusive 0 to 1 parameter, volume
 * sampling by density with a seeded random, the mirror, Z inversion and rotation modifiers, and
 * case-insensitive shape type lookup. Each point check compares flattened coordinates in list
 * order, so the order of the points matters as much as their values.
 */
package lannerix.sl.epicfight.model.weaponry;

import static lannerix.sl.epicfight.model.weaponry.ShapeMathModifiers.applyMirror;
import static lannerix.sl.epicfight.model.weaponry.ShapeMathModifiers.applyRotation3D;
import static lannerix.sl.epicfight.model.weaponry.ShapeMathModifiers.invertZ;
import static lannerix.sl.epicfight.model.weaponry.ShapeMathModifiers.sampleCurve;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.stream.DoubleStream;

import org.junit.jupiter.api.Test;

import net.minecraft.world.phys.Vec3;

import lannerix.sl.epicfight.model.weaponry.ShapeComputingSystem.ShapeTypes;
import lannerix.sl.library.exceptions.OutrangePacketException;

/** The shape sampling, modifiers and type rules that weaponry parameters and the hand's particles rest on. */
class ShapeMathTest {

    /**
     * Flattens the points three numbers each, in the order the Vec3 constructor takes them (see
     * the check after it that reads back 1, 2, 3), and compares them with a tolerance of 1e-9.
     * Both the count and the order of the points must match.
     */
    static void same(List<Vec3> points, double... xyz) {
        assertArrayEquals(xyz, points.stream()
            .flatMapToDouble(p -> DoubleStream.of(p.f_82479_, p.f_82480_, p.f_82481_)).toArray(), 1e-9);
    }

    @Test
    void curvesAreSampledFromZeroToOneInclusiveAndVolumesPerWholeDensity() {
        // Density 4 gives five samples, at t = 0, 0.25, 0.5, 0.75 and 1, so both ends are
        // included; scaled by size 4, the line runs along z from 0 to 4.
        same(sampleCurve(new ShapeComputingSystem.LinearShape(), 4, 4), 0, 0, 0, 0, 0, 1, 0, 0, 2, 0, 0, 3, 0, 0, 4);
        // With density 2 the three samples are at t = 0, 0.5 and 1: the middle one rises to y 2 at
        // z 2, and both ends stay on y 0.
        same(sampleCurve(new ShapeComputingSystem.ParabolicShape(2), 4, 2), 0, 0, 0, 0, 2, 2, 0, 0, 4);
        // A 180 degree arc of size 2 sweeps a half circle of radius 2 in the x-z plane, from +x
        // through +z to -x.
        same(sampleCurve(new ShapeComputingSystem.ArcShape(180), 2, 2), 2, 0, 0, 0, 0, 2, -2, 0, 0);
        // The seeded Random makes the scatter repeatable, and a density of 3.9 yields three
        // points, so only its whole part counts.
        List<Vec3> cube = ShapeMathModifiers.sampleDistribution(
            new ShapeComputingSystem.CubeDistribution(1, 2, 0), 2, 3.9, new Random(7));
        assertEquals(3, cube.size());
        // Every point must stay inside the extents 1, 2 and 0 passed to the distribution, not the
        // size 2, so z is exactly 0.
        for (Vec3 p : cube) assertTrue(Math.abs(p.f_82479_) <= 1 && Math.abs(p.f_82480_) <= 2 && p.f_82481_ == 0);
    }

    @Test
    void mirrorAppendsInvertZReplacesRotationTurnsXThenYThenZ() {
        List<Vec3> one = List.of(new Vec3(1, 2, 3));
        // applyMirror keeps the original point and appends a copy with z negated, while invertZ
        // returns only the negated copy.
        same(applyMirror(one), 1, 2, 3, 1, 2, -3);
        same(invertZ(one), 1, 2, -3);
        // X: (0,0,1), Y: (-1,0,0), Z: (0,-1,0); Z, Y, X would give (0,1,0)
        same(applyRotation3D(List.of(new Vec3(0, 1, 0)), 90, 90, 90), 0, -1, 0);
    }

    @Test
    void typesAreReadIgnoringCase() {
        // "Arc" resolves to ARC regardless of case, and null is refused with
        // OutrangePacketException.
        assertEquals(ShapeTypes.ARC, ShapeTypes.fromString("Arc"));
        assertThrows(OutrangePacketException.class, () -> ShapeTypes.fromString(null));
    }
}
