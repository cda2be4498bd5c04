/*
 * Turns the shapes from ShapeComputingSystem into lists of Vec3 points and then reshapes those
 * lists. sampleCurve walks a ShapeFunction along t, and sampleDistribution draws random points
 * from a DistributionShape. The list-taking methods (mirror, rotation, noise, Z inversion and
 * offset) each build a fresh list, so a caller can chain them, passing one result into the next.
 * The class holds no state, and callers supply the Random, so a seeded generator gives repeatable
 * noise and distributions.
 */
package lannerix.sl.epicfight.model.weaponry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.phys.Vec3;

/**
 * {@link ShapeMathModifiers} class
 *
 * Contains modifications for objects in the shape system,
 * providing methods for mathematical processing of
 * geometric objects.
 * Allows modifying the shape system for standard
 * modifications: sampling, distribution, mirroring, rotation, noise and offset.
 * Every method returns a new list.
 *
 * @see ShapeComputingSystem
 */
public class ShapeMathModifiers {


    /**
     * This method generates a 3D sample of points
     * using a shape function
     * and two parameters size and density.
     * The shape function is evaluated for t from 0 to 1
     * with a step of 1 / density.
     *
     * <p> <b>Usage Example: </b>
     *
     * <pre>{@code sampleCurve(
     *              new ShapeComputingSystem.ArcShape(180.0),
     *              2.0,
     *              16
     *      );
     * }</pre>
     *
     */
    public static List<Vec3> sampleCurve(
            ShapeComputingSystem.ShapeFunction shape,
            double size,
            double density
    ) {
        List<Vec3> points = new ArrayList<>();
        // Density 4 gives a step of 0.25, which is exact in binary, so t runs 0, 0.25, 0.5, 0.75
        // and 1.0. That yields five points with both ends included.
        double step = 1.0 / density;
        for (double t = 0.0; t <= 1.0; t += step) {
            points.add(shape.compute(t, size));
        }
        return points;
    }

    public static List<Vec3> sampleDistribution(
            ShapeComputingSystem.DistributionShape shape,
            double size,
            double density,
            Random rng
    ) {
        List<Vec3> points = new ArrayList<>();
        // The cast truncates, so density 3.7 draws three samples and any density below 1 draws
        // none.
        int count = (int) (density);
        for (int i = 0; i < count; i++) {
            points.add(shape.sample(rng, size));
        }
        return points;
    }

    public static List<Vec3> applyMirror(List<Vec3> points) {
        // The originals come first and their Z-mirrored copies follow in the same order, so the
        // list doubles in size. Points with z equal to 0 appear twice.
        List<Vec3> result = new ArrayList<>(points);
        for (Vec3 p : points) {
            result.add(new Vec3(p.f_82479_, p.f_82480_, -p.f_82481_));
        }
        return result;
    }

    /**
     * Right-handed rotation about the X axis: rotating (0, 1, 0) by π/2 gives roughly (0, 0, 1).
     */
    public static Vec3 rotateX(Vec3 v, double rad) {
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double y = v.f_82480_ * cos - v.f_82481_ * sin;
        double z = v.f_82480_ * sin + v.f_82481_ * cos;
        return new Vec3(v.f_82479_, y, z);
    }

    /**
     * With this sign layout, rotating (1, 0, 0) by π/2 gives roughly (0, 0, 1).
     */
    public static Vec3 rotateY(Vec3 v, double rad) {
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double x = v.f_82479_ * cos - v.f_82481_ * sin;
        double z = v.f_82479_ * sin + v.f_82481_ * cos;
        return new Vec3(x, v.f_82480_, z);
    }

    public static Vec3 rotateZ(Vec3 v, double rad) {
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double x = v.f_82479_ * cos - v.f_82480_ * sin;
        double y = v.f_82479_ * sin + v.f_82480_ * cos;
        return new Vec3(x, y, v.f_82481_);
    }

    /**
     * Rotations do not commute, so applying X, then Y, then Z is part of the result. Reordering
     * the calls changes where the points land.
     */
    public static List<Vec3> applyRotation3D(List<Vec3> points, double xDeg, double yDeg, double zDeg) {
        double xRad = Math.toRadians(xDeg);
        double yRad = Math.toRadians(yDeg);
        double zRad = Math.toRadians(zDeg);

        List<Vec3> result = new ArrayList<>(points.size());
        for (Vec3 p : points) {
            Vec3 r = p;
            r = rotateX(r, xRad);
            r = rotateY(r, yRad);
            r = rotateZ(r, zRad);
            result.add(r);
        }
        return result;
    }

    /**
     * Each axis shift is uniform in [-noise/2, noise/2). Three draws are taken per point in x, y,
     * z order, so a given seed repeats the same jitter.
     */
    public static List<Vec3> applyNoise(List<Vec3> points, double noiseX, double noiseY, double noiseZ, Random rng) {
        List<Vec3> result = new ArrayList<>(points.size());
        for (Vec3 p : points) {
            double x = p.f_82479_ + (rng.nextDouble() - 0.5) * noiseX;
            double y = p.f_82480_ + (rng.nextDouble() - 0.5) * noiseY;
            double z = p.f_82481_ + (rng.nextDouble() - 0.5) * noiseZ;
            result.add(new Vec3(x, y, z));
        }
        return result;
    }

    /**
     * Same as applyNoise with 1 on every axis, giving shifts within [-0.5, 0.5).
     */
    public static List<Vec3> autoApplyNoise(List<Vec3> points, Random rng) {
        List<Vec3> result = new ArrayList<>(points.size());
        for (Vec3 p : points) {
            double x = p.f_82479_ + (rng.nextDouble() - 0.5);
            double y = p.f_82480_ + (rng.nextDouble() - 0.5);
            double z = p.f_82481_ + (rng.nextDouble() - 0.5);
            result.add(new Vec3(x, y, z));
        }
        return result;
    }

    /**
     * Unlike applyMirror, this replaces the points rather than appending copies, so the list keeps
     * its size.
     */
    public static List<Vec3> invertZ(List<Vec3> points) {
        List<Vec3> result = new ArrayList<>(points.size());
        for (Vec3 p : points) {
            result.add(new Vec3(p.f_82479_, p.f_82480_, -p.f_82481_));
        }
        return result;
    }

    public static List<Vec3> applyOffset(List<Vec3> points, Vec3 offset) {
        List<Vec3> result = new ArrayList<>(points.size());
        for (Vec3 p : points) {
            result.add(p.m_82549_(offset));
        }
        return result;
    }
}
