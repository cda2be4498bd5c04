// Stand-in for Forge's mob effect events (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * No subclass carries an effect instance, unlike Forge's, where getEffectInstance gives it.
 */
public class MobEffectEvent extends LivingEvent {
    protected MobEffectEvent(LivingEntity entity) {
        super(entity);
    }

    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Applicable extends MobEffectEvent {
        public Applicable(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity entity) {
            super(entity);
        }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity entity) {
            super(entity);
        }
    }
}
