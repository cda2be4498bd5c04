// Stand-in for Epic Fight's Pose, written from slm_epicfight's callers: a matrix per joint name.
package yesman.epicfight.api.animation;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Pose {
    final Map<String, OpenMatrix4f> transforms = new HashMap<>();

    public void setJointTransform(String jointName, OpenMatrix4f transform) {
        transforms.put(jointName, transform);
    }
}
