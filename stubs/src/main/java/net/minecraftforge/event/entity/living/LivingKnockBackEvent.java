// Stand-in for Forge's LivingKnockBackEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingKnockBackEvent extends LivingEvent {
    public LivingKnockBackEvent(LivingEntity entity) {
        super(entity);
    }
}
