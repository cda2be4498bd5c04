/*
 * Sends each experience-drop event to the skills of the event's attacking player, as returned and
 * with no type test here, through IOnLivingExperienceDropEFSkillEvent handlers.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

import lannerix.sl.epicfight.interfaces.skills.loot.IOnLivingExperienceDropEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InExperienceDropEFSkillEvent {

    public static void onExperienceDropPayload(LivingExperienceDropEvent event) {
        Player source = event.getAttackingPlayer();
        EFSkillEventDispatcher.SkillDispatcher(source,
                IOnLivingExperienceDropEFSkillEvent.class, (skill, container) -> skill.onLivingExperienceDropEvent(event, container));
    }

}
