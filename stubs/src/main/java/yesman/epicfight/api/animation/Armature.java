// Stand-in for Epic Fight's Armature, written from slm_epicfight's callers.
package yesman.epicfight.api.animation;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armature {
    private final Map<String, Joint> joints = new HashMap<>();

    public void addJoint(Joint joint) {
        joints.put(joint.name, joint);
    }

    public Joint searchJointByName(String name) {
        return joints.get(name);
    }

    // The joint's matrix in the pose, identity when the pose has none.
    public OpenMatrix4f getBindedTransformFor(Pose pose, Joint joint) {
        return pose.transforms.getOrDefault(joint.name, new OpenMatrix4f());
    }
}
