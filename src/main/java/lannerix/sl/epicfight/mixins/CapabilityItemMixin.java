/*
 * Hooks into CapabilityItem.modifyItemTooltip so that each time its local variable named style is
 * stored, a null value is swapped for StyleInvalid.INVALID. Later tooltip code therefore always
 * sees a non-null Style.
 */
package lannerix.sl.epicfight.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import lannerix.sl.epicfight.capability.StyleInvalid;

import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;

@Mixin(value = CapabilityItem.class,priority = 2000)
public class CapabilityItemMixin {

    @ModifyVariable(method = "modifyItemTooltip", at = @At(value = "STORE"), remap = false,name = "style")
    private Style redirectStyle(Style original) {
        return original != null ? original : StyleInvalid.INVALID;
    }
}
