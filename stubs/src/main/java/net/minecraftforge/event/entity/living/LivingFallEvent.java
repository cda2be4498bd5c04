// Stand-in for Forge's LivingFallEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingFallEvent extends LivingEvent {
    public LivingFallEvent(LivingEntity entity) {
        super(entity);
    }
}
