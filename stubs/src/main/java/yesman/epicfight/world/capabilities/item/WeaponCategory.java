// Stand-in for Epic Fight's WeaponCategory, written from slm_epicfight's callers.
package yesman.epicfight.world.capabilities.item;

import yesman.epicfight.api.utils.ExtendableEnum;
import yesman.epicfight.api.utils.ExtendableEnumManager;

public interface WeaponCategory extends ExtendableEnum {
    ExtendableEnumManager<WeaponCategory> ENUM_MANAGER = new ExtendableEnumManager<>(CapabilityItem.WeaponCategories.class);
}
