/*
 * Spawns particles at offsets around a named joint of an Epic Fight entity while sampling several
 * moments within the current frame. For each sample it rebuilds the joint's world transform, in
 * the same way as JointModelCordReader. Each offset then passes a random roll that depends on
 * direction and intensity, gets a random jitter, is transformed to world space and is handed to
 * the emitter. SimpleParticleEmitter is one emitter: rather than spawning particles itself, it
 * packs position, speed and particle type into a CTSParticlePacket and sends it to the server.
 */
package lannerix.sl.epicfight.model;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.SLLCore;
import lannerix.sl.library.interfaces.particles.IParticleEmitterPacket;
import lannerix.sl.library.network.CTSParticlePacket;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class JointModelParticleEngine {

    /**
     * Returns without emitting if the entity is null, has no LivingEntityPatch, or its armature
     * has no joint named targetJoint.
     */
    public static void generateParticles(LivingEntity entity, String targetJoint, List<Vec3> offsets, double intensity, Vec3 randomOffset, Vec3 particleMotion, IParticleEmitterPacket particle, float direction) {
        if (entity == null) return;

        Level level = entity.m_9236_();
        Random random = ThreadLocalRandom.current();

        Optional<LivingEntityPatch> patchOpt = EpicFightCapabilities.getUnparameterizedEntityPatch(entity, LivingEntityPatch.class);
        if (patchOpt.isEmpty()) return;

        LivingEntityPatch patch = patchOpt.get();
        Joint joint = patch.getArmature().searchJointByName(targetJoint);
        if (joint == null) return;

        // Runs for frame values 1, 3, 5, 7 and 9, giving five samples. Each time falls in a random
        // point of a tenth-wide slot; for example, frame 1 gives a time in [0, 0.1) and frame 9
        // gives one in [0.8, 0.9).
        for (float frame = 1.0F; frame <= 9.0F; frame += 2.0F) {
            float time = (frame + random.nextFloat() - 1.0F) / 10.0F;
            Pose pose = patch.getAnimator().getPose(time);
            Vec3 pos = entity.m_20318_(time);

            OpenMatrix4f entityTransform = OpenMatrix4f.createTranslation((float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                    .mulBack(OpenMatrix4f.createRotatorDeg(180.0F, Vec3f.Y_AXIS).mulBack(patch.getModelMatrix(time)));

            OpenMatrix4f transform = patch.getArmature().getBindedTransformFor(pose, joint).mulFront(entityTransform);

            // Larger values make emission rarer. Direction is clamped to at least 0.01 and
            // intensity to at least 1; for example, direction 1 and intensity 2 give 200, so each
            // offset emits with a 40-in-200 (20%) chance. Any result of 40 or below makes every
            // roll succeed.
            int effectChance = (int) (100.0F / Math.max(direction, 0.01F) * Math.max(intensity, 1));

            // Skips the sample because nextInt needs a positive bound.
            if (effectChance <= 0) continue;

            for (Vec3 offset : offsets) {
                if (random.nextInt(effectChance) < 40) {
                    // nextFloat lies in [0, 1), so the jitter moves each offset only toward the
                    // sign of each randomOffset component.
                    Vec3 randomized = offset.m_82520_(
                            random.nextFloat() * randomOffset.f_82479_,
                            random.nextFloat() * randomOffset.f_82480_,
                            random.nextFloat() * randomOffset.f_82481_);
                    Vec3 finalPos = OpenMatrix4f.transform(transform, randomized);

                    // Emits only when level.f_46443_ is set, so the emitter is called only from
                    // the f_46443_ side.
                    if (level.f_46443_) particle.emit(level, finalPos, particleMotion);
                }
            }
        }
    }

    /**
     * Emits by sending a CTSParticlePacket to the server through SLLCore.PACKET_HANDLER, and only
     * when the level's f_46443_ flag is set.
     */
    public record SimpleParticleEmitter(SimpleParticleType particle) implements IParticleEmitterPacket{

        @Override
        public void emit(Level level, Vec3 pos, Vec3 speed) {
            if (level.f_46443_){
                SLLCore.PACKET_HANDLER.sendToServer(new CTSParticlePacket(pos.f_82479_, pos.f_82480_, pos.f_82481_, speed.f_82479_, speed.f_82480_, speed.f_82481_, particle));
            }
        }
    }


}
