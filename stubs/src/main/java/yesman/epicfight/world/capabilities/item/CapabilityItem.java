// Stand-in for Epic Fight's CapabilityItem, written from slm_epicfight's callers (the item mixin's target).
package yesman.epicfight.world.capabilities.item;

import java.util.List;

import net.minecraft.network.chat.Component;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    private final WeaponCategory weaponCategory;
    private final Style style;

    public CapabilityItem(WeaponCategory weaponCategory, Style style) {
        this.weaponCategory = weaponCategory;
        this.style = style;
    }

    public Style getStyle(LivingEntityPatch<?> entitypatch) {
        return style;
    }

    public WeaponCategory getWeaponCategory() {
        return weaponCategory;
    }

    // A null style fails here unless CapabilityItemMixin replaces it when the local is stored.
    public void modifyItemTooltip(List<Component> tooltip, LivingEntityPatch<?> patch) {
        Style style = this.getStyle(patch);
        tooltip.add(Component.m_237113_("Style: " + style.toString()));
    }

    public enum Styles implements Style {
        ONE_HAND(true), TWO_HAND(false);

        private final int id = Style.ENUM_MANAGER.assign(this);
        private final boolean canUseOffhand;

        Styles(boolean canUseOffhand) {
            this.canUseOffhand = canUseOffhand;
        }

        @Override
        public int universalOrdinal() {
            return id;
        }

        @Override
        public boolean canUseOffhand() {
            return canUseOffhand;
        }
    }

    public enum WeaponCategories implements WeaponCategory {
        NOT_WEAPON, AXE, FIST, GREATSWORD, SWORD, TACHI;

        private final int id = WeaponCategory.ENUM_MANAGER.assign(this);

        @Override
        public int universalOrdinal() {
            return id;
        }
    }
}
