/*
 * Relays three target-event variants (generic, server and client) to the player's equipped skills
 * that implement IOnTargetEntityEFSkillEvent. Each variant maps to onTargetEntity,
 * onServerTargetEntity or onClientTargetEntity in turn. All three are one-line adapters over
 * SkillDispatcher with no filtering of their own.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.forgeevents.EFOnTargetEvent;
import lannerix.sl.epicfight.interfaces.skills.ia.IOnTargetEntityEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InTargetEFSkillEvent {
    /**
     * Which side posts each variant is decided outside this class; this method only chooses the
     * callback.
     */
    public static void onTargetPayload(EFOnTargetEvent.EpicFightTargetEvent event){
        Player player = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(player, IOnTargetEntityEFSkillEvent.class,
                (skill, container) -> skill.onTargetEntity(event, container));
    }
    public static void onServerTargetPayload(EFOnTargetEvent.EpicFightServerTargetEvent event){
        Player player = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(player, IOnTargetEntityEFSkillEvent.class,
                (skill, container) -> skill.onServerTargetEntity(event, container));
    }
    public static void onClientTargetPayload(EFOnTargetEvent.EpicFightClientTargetEvent event){
        Player player = event.getPlayer();
        EFSkillEventDispatcher.SkillDispatcher(player, IOnTargetEntityEFSkillEvent.class,
                (skill, container) -> skill.onClientTargetEntity(event, container));
    }
}
