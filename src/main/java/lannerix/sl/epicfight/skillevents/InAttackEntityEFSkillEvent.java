/*
 * Sends each AttackEntityEvent to the skills of the attacking player returned by getEntity,
 * through IOnAttackEntityEFSkillEvent handlers.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import lannerix.sl.epicfight.interfaces.skills.combat.IOnAttackEntityEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InAttackEntityEFSkillEvent {

    public static void onAttackEntityPayload(AttackEntityEvent event) {
        Player source = event.getEntity();
        EFSkillEventDispatcher.SkillDispatcher(source,
                IOnAttackEntityEFSkillEvent.class, (skill, container) -> skill.onAttackEntity(event, container));
    }

}
