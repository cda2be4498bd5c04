// Stand-in for Epic Fight's SkillContainer, written from slm_epicfight's callers.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executor;
    private final SkillDataManager dataManager = new SkillDataManager();
    private Skill skill;

    public SkillContainer(PlayerPatch<?> executor) {
        this.executor = executor;
    }

    public PlayerPatch<?> getExecutor() {
        return executor;
    }

    public Skill getSkill() {
        return skill;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    public SkillDataManager getDataManager() {
        return dataManager;
    }
}
