/*
 * Gives a skill a hook into movement input events, together with its skill container. The method
 * is marked client-only and does nothing by default, so implementers override it only when needed.
 */
package lannerix.sl.epicfight.interfaces.skills.movement;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import lannerix.sl.epicfight.forgeevents.client.EFMovementInputEvent;
import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;

import yesman.epicfight.skill.SkillContainer;

public interface IOnMovementInputEFSkillEvent extends EpicFightSkillEvent {

    @OnlyIn(Dist.CLIENT)
    default void onMovementInputEvent(EFMovementInputEvent.InputEvent movementInput, SkillContainer skillContainer){
    }
}
