// Stand-in for Forge's LivingHealEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingHealEvent extends LivingEvent {
    public LivingHealEvent(LivingEntity entity) {
        super(entity);
    }
}
