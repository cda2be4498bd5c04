/*
 * Relays three variants of the key-use input event (server, client and generic) to the player's
 * equipped skills that implement IOnPlayerUseInputEFSkillEvent, with each variant landing on its
 * own callback. None of the three checks the player for null before dispatching, so each one needs
 * the event to carry a player.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.forgeevents.EFKeyUseInputEvent;
import lannerix.sl.epicfight.interfaces.skills.movement.IOnPlayerUseInputEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InPlayerUseItemEFSkillEvent {

    /**
     * A thin adapter: EFSkillEventDispatcher decides which skill slots receive the call, and this
     * method only picks onPlayerServerUseInputEvent.
     */
    public static void onEpicFightUseServerItemPayload(EFKeyUseInputEvent.ServerUseInputEvent event){
        Player player = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(player, IOnPlayerUseInputEFSkillEvent.class,
                (skill, container) -> skill.onPlayerServerUseInputEvent(event, container));
    }

    public static void onEpicFightUseClientItemPayload(EFKeyUseInputEvent.ClientUseInputEvent event){
        Player player = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(player, IOnPlayerUseInputEFSkillEvent.class,
                (skill, container) -> skill.onPlayerClientUseInputEvent(event, container));
    }

    public static void onEpicFightUseItemPayload(EFKeyUseInputEvent.UseInputEvent event){
        Player player = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(player, IOnPlayerUseInputEFSkillEvent.class,
                (skill, container) -> skill.onPlayerUseInputEvent(event, container));
    }
}
