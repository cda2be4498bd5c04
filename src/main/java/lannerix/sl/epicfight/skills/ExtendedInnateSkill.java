/*
 * Base for weapon innate skills that splits the container update by side. After the parent update,
 * it calls ClientThreadSkill with the player's current hand on the client. On the server it calls
 * ServerThreadSkill with the server player, the server level and the player's persistent data.
 * Both hooks are empty here, so a subclass overrides only the side it needs.
 */
package lannerix.sl.epicfight.skills;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import lannerix.sl.epicfight.interfaces.IUpdateContainerModule;

import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public abstract class ExtendedInnateSkill extends WeaponInnateSkill implements IUpdateContainerModule {

    public ExtendedInnateSkill(SkillBuilder<? extends WeaponInnateSkill> builder) {
        super(builder);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        // The parent update runs first, so the side hooks see the container state it leaves
        // behind.
        super.updateContainer(container);
        PlayerPatch<?> patchPlayer = container.getExecutor();
        Player player = patchPlayer.getOriginal();
        Level level = player.m_9236_();
        boolean isClientSide = level.m_5776_();

        if (isClientSide){
            InteractionHand hand = player.m_7655_();
            ClientThreadSkill(container, patchPlayer, player, level, hand);
        }else {
            // The casts rely on this branch running only when isClientSide is false.
            ServerThreadSkill(container, patchPlayer, (ServerPlayer) player, (ServerLevel) level,
                    player.getPersistentData());
        }
    }

    /**
     * Empty by default; a subclass adds client-side per-update logic here.
     */
    @Override
    public void ClientThreadSkill(SkillContainer container, PlayerPatch<?> playerPatcher, Player player, Level level, InteractionHand hand){

    }

    @Override
    public void ServerThreadSkill(SkillContainer container, PlayerPatch<?> playerPatcher, ServerPlayer player, ServerLevel level, CompoundTag compoundTag){

    }
}
