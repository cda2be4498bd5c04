/*
 * Sends a LivingDeathEvent to the dying player's skills as a death and to the killing player's
 * skills (m_7639_) as a kill.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import lannerix.sl.epicfight.interfaces.skills.combat.IOnLivingDeathEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InDeathEFSkillEvent {

    public static void onSkillDeathPayload(LivingDeathEvent event) {

        LivingEntity target = event.getEntity();
        Entity source = event.getSource().m_7639_();

        // Both checks are independent, so a player killed by another player fires both, and a
        // self-kill gives both callbacks to one player.
        if (target instanceof Player playerTarget) {
            EFSkillEventDispatcher.SkillDispatcher(playerTarget,
                    IOnLivingDeathEFSkillEvent.class, (skill, container) -> skill.onLivingDeathEvent(event, container));
        }

        if (source instanceof Player playerSource) {
            EFSkillEventDispatcher.SkillDispatcher(playerSource,
                    IOnLivingDeathEFSkillEvent.class, (skill, container) -> skill.onLivingKillEvent(event, container));
        }

    }

}
