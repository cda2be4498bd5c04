// Stand-in for Epic Fight's SkillSlot, written from slm_epicfight's callers.
package yesman.epicfight.skill;

import yesman.epicfight.api.utils.ExtendableEnum;
import yesman.epicfight.api.utils.ExtendableEnumManager;

public interface SkillSlot extends ExtendableEnum {
    ExtendableEnumManager<SkillSlot> ENUM_MANAGER = new ExtendableEnumManager<>(SkillSlots.class);
}
