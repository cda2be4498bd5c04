/*
 * Central fan-out used by the skill-event relays. Given a player, an event interface and a
 * callback, it walks every skill slot of the player's Epic Fight patch. It calls the callback,
 * with the container, for each equipped skill that implements the interface and accepts the call.
 */
package lannerix.sl.epicfight.skills;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;

import lannerix.sl.epicfight.interfaces.skills.EpicFightSkillEvent;
import lannerix.sl.epicfight.logic.PatchPlayerStatement;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class EFSkillEventDispatcher {

    public static <T extends EpicFightSkillEvent> void SkillDispatcher(Player player, Class<T> skillClass, BiConsumer<T, SkillContainer> fn){
        PlayerPatch playerPatch = EpicFightCapabilities.getPlayerPatch(player);
        // Returns without dispatching when PatchPlayerStatement rejects the patch.
        if (!PatchPlayerStatement.isValidPatchedPlayerAllowDeath(playerPatch)) return;

        for (SkillSlot slot : SkillSlot.ENUM_MANAGER.universalValues()) {
            SkillContainer container = playerPatch.getSkill(slot);
            if (container == null) continue;

            Skill skill = container.getSkill();
            if (skill == null) continue;

            // isInstance drops skills that do not implement the requested interface, which also
            // guarantees the cast on the next line succeeds.
            if (!skillClass.isInstance(skill)) continue;

            T casted = skillClass.cast(skill);
            // Each skill decides whether it receives the call: isSameSkill is given its own
            // putCaller and putSkill results.
            if (casted.isSameSkill(casted.putCaller(), casted.putSkill())) {
                fn.accept(casted, container);
            }
        }
    }
}
