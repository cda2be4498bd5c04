/*
 * Builds a particle shape from the weaponry parameters of the item held in one hand and emits
 * particles along it, following that hand's tool joint. getParticlePoints turns the item's shape
 * config into local points in a fixed order: sample, rotate, offset, mirror, then flip Z.
 * generateHandParticles builds those points first and then passes executeOnArmature to
 * ExecutionStatement with the CLIENT policy. executeOnArmature maps the points through the joint's
 * world transform at five sampled times and emits a random share of them.
 */
package lannerix.sl.epicfight.model.weaponry;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.interfaces.particles.IParticleEmitterPacket;
import lannerix.sl.library.logic.ExecutionStatement;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ShapeParticleEngine {

	/**
	 * Stops for a null entity or when the held item yields no points; the one list built here is
	 * reused by every sample in executeOnArmature.
	 */
	public static void generateHandParticles(
			LivingEntity entity,
			InteractionHand hand,
			IParticleEmitterPacket emitter,
			float amount
	) {
		if (entity == null) return;

		List<Vec3> particlePoints = getParticlePoints(entity, hand);
		if (particlePoints == null) return;

		ExecutionStatement.runConditionallyOnLevel(
				SLLibraryConfigFile.getErrorSLLibrary(),
				ExecutionStatement.ExecutionPolicyOnLevelSide.CLIENT,
				entity.m_9236_(),
				() -> executeOnArmature(
						entity, hand, emitter, amount,
						particlePoints
				)
		);
	}

	private static List<Vec3> getParticlePoints(LivingEntity entity, InteractionHand hand) {
		ItemStack handItem = (hand == InteractionHand.MAIN_HAND)
				? entity.m_21205_()
				: entity.m_21206_();

		ShapeJsonReaderSystem.WeaponryParams params =
				ShapeJsonReaderSystem.getWeaponryParams(handItem);

		// A null shape gives null, which makes the caller stop.
		if (params.shape() == null) return null;

		Object builtShape = ShapeEngineFactory.build(params.shape());

		Random random = ThreadLocalRandom.current();
		List<Vec3> points;
		// Curves are sampled without randomness, while distributions draw from the thread's random
		// source, so their points differ on each call; any other built type gives null.
		if (builtShape instanceof ShapeComputingSystem.ShapeFunction shape) {
			points = ShapeMathModifiers.sampleCurve(
					shape, params.shape().size(),
					params.shape().density()
			);
		} else if (builtShape instanceof ShapeComputingSystem.DistributionShape dist) {
			points = ShapeMathModifiers.sampleDistribution(
					dist, params.shape().size(),
					params.shape().density(), random
			);
		} else {
			return null;
		}

		ShapeJsonReaderSystem.RawRotationConfig rotateConfig =
				params.rotation_config();
		// Rotation runs before the offset, so the offset is applied along unrotated axes; an
		// all-zero rotation skips the pass.
		if (rotateConfig != null) {
			float xRotation = rotateConfig.x_rotation();
			float yRotation = rotateConfig.y_rotation();
			float zRotation = rotateConfig.z_rotation();
			if (xRotation != 0 || yRotation != 0 || zRotation != 0)
				points = ShapeMathModifiers.applyRotation3D(
						points,
						xRotation, yRotation, zRotation
				);
		}

		ShapeJsonReaderSystem.RawBeamConfig beamConfig =
				params.beam_config();
		if (beamConfig != null) {
			Vec3 offset = new Vec3(
					beamConfig.x_cord(),
					beamConfig.y_cord(),
					beamConfig.z_cord()
			);
			// A zero offset is skipped, and mirroring comes after the offset, so it acts on the
			// shifted points.
			if (!offset.equals(Vec3.f_82478_))
				points = ShapeMathModifiers.applyOffset(points, offset);
			if (beamConfig.is_mirror())
				points = ShapeMathModifiers.applyMirror(points);
		}

		return ShapeMathModifiers.invertZ(points);
	}

	private static void executeOnArmature(
			LivingEntity entity,
			InteractionHand hand,
			IParticleEmitterPacket emitter,
			float amount,
			List<Vec3> points
	) {
		Optional<LivingEntityPatch> patchOpt =
				EpicFightCapabilities.getUnparameterizedEntityPatch(
						entity, LivingEntityPatch.class
				);
		if (patchOpt.isEmpty()) return;

		LivingEntityPatch patch = patchOpt.get();

		Joint joint = (hand == InteractionHand.MAIN_HAND)
				? patch.getArmature().searchJointByName("Tool_R")
				: patch.getArmature().searchJointByName("Tool_L");
		if (joint == null) return;

		Level world = entity.m_9236_();
		Random random = ThreadLocalRandom.current();

		// i takes 1, 3, 5, 7 and 9, giving five samples; time = (i + r - 1) / 10 with r in [0, 1),
		// so i = 1 lands in [0, 0.1) and i = 9 in [0.8, 0.9).
		for (float i = 1F; i <= 9F; i += 2F) {
			float time = (i + random.nextFloat() - 1F) / 10F;
			Pose pose = patch.getAnimator().getPose(time);

			Vec3 entityPos = entity.m_20318_(time);
			// World position at time, then a 180 degree turn about Y, then the patch's model
			// matrix; the joint's bound transform is mulFront-ed with this so joint-local points
			// land in world space.
			OpenMatrix4f modelMatrix = OpenMatrix4f.createTranslation(
									(float) entityPos.f_82479_,
									(float) entityPos.f_82480_,
									(float) entityPos.f_82481_
							)
							.mulBack(
									OpenMatrix4f.createRotatorDeg(
											180F, Vec3f.Y_AXIS
									).mulBack(patch.getModelMatrix(time))
							);

			OpenMatrix4f jointMatrix =
					patch.getArmature().getBindedTransformFor(pose, joint)
							.mulFront(modelMatrix);

			for (Vec3 point : points) {
				// Each point passes with chance 40 / bound; with amount 1 and 50 points, bound is
				// 5000, about 0.4 particles per sample, so the average per sample stays near 0.4 *
				// amount whatever the point count while bound is at least 40.
				int bound = (int)(100F / Math.max(amount, 0.01F)
						* Math.max(points.size(), 1));
				if (bound > 0 && random.nextInt(bound) < 40) {
					Vec3 worldPos = OpenMatrix4f.transform(jointMatrix, point);
					// Emission happens only while world.f_46443_ is true, and every particle gets
					// the same fixed velocity.
					if (world.f_46443_)
						emitter.emit(
								world, worldPos,
								new Vec3(-0.1, 0.02, 0.02)
						);
				}
			}
		}
	}
}
