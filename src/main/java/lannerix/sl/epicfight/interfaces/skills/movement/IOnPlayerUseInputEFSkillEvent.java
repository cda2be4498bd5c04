/*
 * Gives a skill three hooks for key-use input: one client-only, one for the server-side event and
 * one for the shared event type. Each receives the skill's container and does nothing by default,
 * so implementers override only the ones they need.
 */
package lannerix.sl.epicfight.interfaces.skills.movement;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import lannerix.sl.epicfight.forgeevents.EFKeyUseInputEvent;
import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnPlayerUseInputEFSkillEvent extends EpicFightSkillEvent {

    /**
     * Marked client-only, so any override must not be called on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    default void onPlayerClientUseInputEvent(EFKeyUseInputEvent.ClientUseInputEvent clientUseInputEvent, SkillContainer skillContainer){
    }

    default void onPlayerServerUseInputEvent(EFKeyUseInputEvent.ServerUseInputEvent serverUseInputEvent, SkillContainer skillContainer){
    }

    default void onPlayerUseInputEvent(EFKeyUseInputEvent.UseInputEvent useInputEvent, SkillContainer skillContainer){
    }
}
