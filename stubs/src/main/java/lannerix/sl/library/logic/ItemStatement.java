// Replacement for the maker's library (lannerix.sl.library.logic), written from slm_epicfight's callers.
package lannerix.sl.library.logic;

import net.minecraft.world.item.ItemStack;

public class ItemStatement {
    public static boolean hasAnyAttackDamageAttribute(ItemStack stack) {
        return stack != null && !stack.m_41619_() && stack.m_41720_().hasMainHandAttackDamage();
    }
}
