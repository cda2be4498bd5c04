// Stand-in for Epic Fight's Skill, written from slm_epicfight's callers.
package yesman.epicfight.skill;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.client.gui.BattleModeGui;

public class Skill {
    private final ResourceLocation registryName;
    private final SkillCategory category;

    public Skill(SkillBuilder<?> builder) {
        this.registryName = builder.registryName;
        this.category = builder.category;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public SkillCategory getCategory() {
        return category;
    }

    // Hooks Epic Fight calls; empty in the base.
    public void updateContainer(SkillContainer container) {
    }

    public void onRemoved(SkillContainer container) {
    }

    public void drawOnGui(BattleModeGui gui, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTick) {
    }

    @Override
    public String toString() {
        return String.valueOf(registryName);
    }
}
