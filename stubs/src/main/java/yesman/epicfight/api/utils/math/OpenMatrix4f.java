// Stand-in for Epic Fight's OpenMatrix4f, written from slm_epicfight's callers: 4x4 matrices on column vectors.
package yesman.epicfight.api.utils.math;

import net.minecraft.world.phys.Vec3;

public class OpenMatrix4f {
    private final float[] m = new float[16]; // row-major, m[row * 4 + col]

    public OpenMatrix4f() {
        for (int i = 0; i < 4; i++) m[i * 5] = 1.0F;
    }

    public static OpenMatrix4f createTranslation(float x, float y, float z) {
        OpenMatrix4f r = new OpenMatrix4f();
        r.m[3] = x;
        r.m[7] = y;
        r.m[11] = z;
        return r;
    }

    // Right-hand rotation about the normalised axis.
    public static OpenMatrix4f createRotatorDeg(float degrees, Vec3f axis) {
        double len = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        double x = axis.x / len, y = axis.y / len, z = axis.z / len, a = Math.toRadians(degrees);
        double c = Math.cos(a), s = Math.sin(a), t = 1 - c;
        double[] v = {t * x * x + c, t * x * y - s * z, t * x * z + s * y, 0,
                t * x * y + s * z, t * y * y + c, t * y * z - s * x, 0,
                t * x * z - s * y, t * y * z + s * x, t * z * z + c};
        OpenMatrix4f r = new OpenMatrix4f();
        for (int i = 0; i < v.length; i++) r.m[i] = (float) v[i];
        return r;
    }

    /**
     * Returns this times b as a new matrix and leaves this unchanged, unlike Epic Fight, whose
     * mulBack stores the product into this.
     */
    public OpenMatrix4f mulBack(OpenMatrix4f b) {
        return mul(this, b);
    }

    /**
     * Returns b times this as a new matrix, leaving this unchanged, where Epic Fight writes it
     * into this.
     */
    public OpenMatrix4f mulFront(OpenMatrix4f b) {
        return mul(b, this);
    }

    private static OpenMatrix4f mul(OpenMatrix4f a, OpenMatrix4f b) {
        OpenMatrix4f r = new OpenMatrix4f();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) sum += a.m[i * 4 + k] * b.m[k * 4 + j];
                r.m[i * 4 + j] = sum;
            }
        }
        return r;
    }

    public static Vec3 transform(OpenMatrix4f mat, Vec3 v) {
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            float[] m = mat.m;
            out[i] = m[i * 4] * v.f_82479_ + m[i * 4 + 1] * v.f_82480_ + m[i * 4 + 2] * v.f_82481_ + m[i * 4 + 3];
        }
        return new Vec3(out[0], out[1], out[2]);
    }
}
