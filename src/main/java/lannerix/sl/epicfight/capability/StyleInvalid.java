/*
 * Epic Fight Style with a single constant, INVALID, that disallows the offhand; its universal
 * ordinal is whatever id the style enum manager assigns while the constant is constructed.
 */
package lannerix.sl.epicfight.capability;

import yesman.epicfight.world.capabilities.item.Style;

public enum StyleInvalid implements Style
{
    INVALID(false);
    
    
    final boolean canUseOffhand;
    final int id;

    private StyleInvalid(boolean canUseOffhand)
    {
        this.id = Style.ENUM_MANAGER.assign(this);
        this.canUseOffhand = canUseOffhand;
    }

    @Override
    public int universalOrdinal()
    {
        return this.id;
    }

    @Override
    public boolean canUseOffhand()
    {
        return this.canUseOffhand;
    }
}
