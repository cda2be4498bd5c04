// Stand-in for Epic Fight's LivingEntityPatch, written from slm_epicfight's callers.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.Armature;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class LivingEntityPatch<T extends LivingEntity> {
    private final T original;
    private final Animator animator = new Animator();
    private final Armature armature = new Armature();
    private final EntityState entityState = new EntityState();
    private OpenMatrix4f modelMatrix = new OpenMatrix4f();
    private LivingMotion currentLivingMotion = LivingMotions.IDLE;

    public LivingEntityPatch(T original) {
        this.original = original;
        EpicFightCapabilities.attach(original, this);
    }

    public T getOriginal() {
        return original;
    }

    public Animator getAnimator() {
        return animator;
    }

    public Armature getArmature() {
        return armature;
    }

    /**
     * partialTicks is ignored here and the last matrix passed to setModelMatrix is returned
     * unchanged, whereas Epic Fight builds this matrix from the entity's rotation for the given
     * partial tick.
     */
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        return modelMatrix;
    }

    public void setModelMatrix(OpenMatrix4f modelMatrix) {
        this.modelMatrix = modelMatrix;
    }

    public EntityState getEntityState() {
        return entityState;
    }

    public void setEntityStateLevel(int level) {
        entityState.level = level;
    }

    public LivingMotion getCurrentLivingMotion() {
        return currentLivingMotion;
    }

    public void setCurrentLivingMotion(LivingMotion motion) {
        this.currentLivingMotion = motion;
    }

    public static class EntityState {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
