// Stand-in for Forge's LivingUseTotemEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Holds no totem item or hand, unlike Forge's.
 */
public class LivingUseTotemEvent extends LivingEvent {
    private final DamageSource source;

    public LivingUseTotemEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
