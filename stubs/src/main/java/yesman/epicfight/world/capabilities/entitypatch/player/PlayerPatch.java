// Stand-in for Epic Fight's PlayerPatch, written from slm_epicfight's callers.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlot, SkillContainer> skills = new HashMap<>();
    private boolean epicFightMode;
    private float stamina = 15.0F, maxStamina = 15.0F;

    public PlayerPatch(T original) {
        super(original);
    }

    public boolean isEpicFightMode() {
        return epicFightMode;
    }

    public void setEpicFightMode(boolean epicFightMode) {
        this.epicFightMode = epicFightMode;
    }

    public float getStamina() {
        return stamina;
    }

    public void setStamina(float stamina) {
        this.stamina = stamina;
    }

    public float getMaxStamina() {
        return maxStamina;
    }

    public void setMaxStamina(float maxStamina) {
        this.maxStamina = maxStamina;
    }

    public SkillContainer getSkill(SkillSlot slot) {
        return skills.computeIfAbsent(slot, s -> new SkillContainer(this));
    }

    // No separate server animator here: the one animator serves both.
    public Animator getServerAnimator() {
        return getAnimator();
    }
}
