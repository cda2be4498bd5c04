// Stand-in for Epic Fight's Style, written from slm_epicfight's callers.
package yesman.epicfight.world.capabilities.item;

import yesman.epicfight.api.utils.ExtendableEnum;
import yesman.epicfight.api.utils.ExtendableEnumManager;

public interface Style extends ExtendableEnum {
    ExtendableEnumManager<Style> ENUM_MANAGER = new ExtendableEnumManager<>(CapabilityItem.Styles.class);

    boolean canUseOffhand();
}
