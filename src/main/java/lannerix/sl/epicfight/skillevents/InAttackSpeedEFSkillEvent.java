/*
 * Sends each attack-speed event to the skills of the player the event carries, through
 * IOnAttackSpeedEFSkillEvent handlers.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.forgeevents.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.interfaces.skills.combat.IOnAttackSpeedEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InAttackSpeedEFSkillEvent {

    public static void onEpicFightAttackSpeedPayload(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent event){
        Player source = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(source,
                IOnAttackSpeedEFSkillEvent.class, (skill, container) -> skill.onAttackSpeed(event, container));
    }

}
