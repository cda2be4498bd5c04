/*
 * Converts a point given in a joint's local space into world coordinates for an Epic Fight entity
 * at a given time. A single static method builds the entity's world transform and combines it with
 * the joint's posed transform.
 */
package lannerix.sl.epicfight.model;

import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class JointModelCordReader {

    /**
     * Builds the entity transform from the position that m_20318_ reports at the given time, a
     * 180-degree turn about Y and the patch's model matrix. It applies the joint's bound transform
     * for the pose at that time in front of that, then transforms localOffset by the result.
     */
    public static Vec3 getModelWorldPosition(LivingEntityPatch<?> entityPatch, Joint joint, float time, Vec3 localOffset) {
        Pose pose = entityPatch.getAnimator().getPose(time);
        Vec3 positionVector = entityPatch.getOriginal().m_20318_(time);
        OpenMatrix4f entityTransform = OpenMatrix4f.createTranslation((float)positionVector.f_82479_, (float)positionVector.f_82480_, (float)positionVector.f_82481_).mulBack(OpenMatrix4f.createRotatorDeg(180.0F, Vec3f.Y_AXIS).mulBack(entityPatch.getModelMatrix(time)));
        OpenMatrix4f transform = entityPatch.getArmature().getBindedTransformFor(pose, joint).mulFront(entityTransform);
        return OpenMatrix4f.transform(transform, localOffset);
    }
}
