/*
 * Server-side idle animation hooks. IdleAnimations receives the skill data and the player's
 * persistent data, resetIdleData clears idle state for one slot, and implementIdleAnimations
 * returns a boolean opt-in flag.
 */
package lannerix.sl.epicfight.interfaces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public interface IUseIdleAnimations {
   void IdleAnimations(SkillDataManager data, PlayerPatch<?> player, ServerPlayer serverplayer,
                       ServerLevel serverlevel, CompoundTag persistentData);
   
   void resetIdleData(SkillDataManager data, PlayerPatch<?> player, ServerPlayer serverplayer, int slotid);
   
   boolean implementIdleAnimations();
   
}
