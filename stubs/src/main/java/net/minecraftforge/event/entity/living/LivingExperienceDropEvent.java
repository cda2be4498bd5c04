// Stand-in for Forge's LivingExperienceDropEvent (net.minecraftforge.event.entity.living), written from slm_epicfight's callers.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Carries no experience amount, unlike Forge's settable dropped experience.
 */
public class LivingExperienceDropEvent extends LivingEvent {
    private final Player attackingPlayer;

    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
    }

    public Player getAttackingPlayer() {
        return attackingPlayer;
    }
}
