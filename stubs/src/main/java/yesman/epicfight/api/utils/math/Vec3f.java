// Stand-in for Epic Fight's Vec3f, written from slm_epicfight's callers.
package yesman.epicfight.api.utils.math;

public class Vec3f {
    public static final Vec3f Y_AXIS = new Vec3f(0.0F, 1.0F, 0.0F);
    public final float x, y, z;

    public Vec3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
