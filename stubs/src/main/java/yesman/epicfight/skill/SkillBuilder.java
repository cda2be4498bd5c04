// Stand-in for Epic Fight's SkillBuilder, written from slm_epicfight's callers.
package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;

public class SkillBuilder<T extends Skill> {
    ResourceLocation registryName;
    SkillCategory category;

    public SkillBuilder<T> setRegistryName(ResourceLocation registryName) {
        this.registryName = registryName;
        return this;
    }

    public SkillBuilder<T> setCategory(SkillCategory category) {
        this.category = category;
        return this;
    }
}
