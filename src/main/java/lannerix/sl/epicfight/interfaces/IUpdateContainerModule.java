package lannerix.sl.epicfight.interfaces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Per-skill update hooks split by side. The client hook takes a hand, and the server hook takes the
 * player's persistent data in its place, so that data reaches only the server path.
 */
public interface IUpdateContainerModule {
   /**
    * Update method from the plugin can appear in here, therefore, it would be good
    * to separate both server and client logic from one another.
    * @param container  The skill container.
    * @param playerdata EpicFight's PlayerPatch to handle the logic of isRemote()
    * @param player     Used as the default one to get the server and client levels.
    */
   void ClientThreadSkill(SkillContainer container, PlayerPatch<?> playerdata, Player player, Level level, InteractionHand hand);
   
   /**
    * Update method from the plugin can appear in here, just like the {@link #ClientThreadSkill(SkillContainer,
    * PlayerPatch, Player, Level, InteractionHand)} method, be sure not to overlap logic from both Client and Server skill behaviors.
    * @param container  The skill container.
    * @param playerdata EpicFight's PlayerPatch to handle the logic of isRemote()
    * @param player     Used as the default one to get the server and client levels.
    */
   void ServerThreadSkill(SkillContainer container, PlayerPatch<?> playerdata, ServerPlayer player,
                          ServerLevel serverlevel, CompoundTag persistentData);
}
