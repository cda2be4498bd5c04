// Stand-in for Forge's LivingBreatheEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingBreatheEvent extends LivingEvent {
    public LivingBreatheEvent(LivingEntity entity) {
        super(entity);
    }
}
