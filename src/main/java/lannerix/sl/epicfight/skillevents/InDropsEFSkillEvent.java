/*
 * Sends drop events to IOnLivingDropsEFSkillEvent skills of the player returned by the damage
 * source's m_7639_.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import lannerix.sl.epicfight.interfaces.skills.loot.IOnLivingDropsEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InDropsEFSkillEvent {

    public static void onDropsPayload(LivingDropsEvent event) {
        Entity source = event.getSource().m_7639_();

        // Drops from other causes, or from non-player sources, reach no skill.
        if (source instanceof Player sourcePlayer) {
            EFSkillEventDispatcher.SkillDispatcher(sourcePlayer,
                    IOnLivingDropsEFSkillEvent.class, (skill, container) -> skill.onLivingDropsEvent(event, container));
        }

    }

}
