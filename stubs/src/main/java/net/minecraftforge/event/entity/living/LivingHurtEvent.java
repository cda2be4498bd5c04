// Stand-in for Forge's LivingHurtEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;

    /** The amount is not read by the mod, so it is not kept. */
    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
