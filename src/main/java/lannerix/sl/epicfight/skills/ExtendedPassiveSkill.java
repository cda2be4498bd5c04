/*
 * Base for passive skills that adds three things to Skill: the innate base's client/server split
 * of the container update, an optional server-side idle cycle driven by persistent tags, and a GUI
 * draw hook. When implementIdleAnimations returns true, the server sets the counting tag to true
 * and sends it to the client. IdleAnimations then runs on each update while the isAFK tag is set,
 * and resetIdleData runs once when it clears. onRemoved tells the client the counting tag is false
 * and deletes the counting and wasAFK tags. drawOnGui runs two empty draw hooks in order and draws
 * nothing outside Epic Fight mode.
 */
package lannerix.sl.epicfight.skills;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import lannerix.sl.epicfight.forgeevents.client.EFAwayFromKeyboardEvent;
import lannerix.sl.epicfight.interfaces.IRenderModule;
import lannerix.sl.epicfight.interfaces.IUpdateContainerModule;
import lannerix.sl.epicfight.interfaces.IUseIdleAnimations;
import lannerix.sl.library.network.STCFocalTagSyncSender;

import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public abstract class ExtendedPassiveSkill extends Skill implements IUpdateContainerModule, IUseIdleAnimations, IRenderModule {

    public ExtendedPassiveSkill(SkillBuilder<?> builder) {
        super(builder);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        super.updateContainer(container);
        PlayerPatch<?> patchPlayer = container.getExecutor();
        Player player = patchPlayer.getOriginal();
        Level level = player.m_9236_();
        boolean isClientSide = level.m_5776_();

        if (isClientSide){
            InteractionHand hand = player.m_7655_();
            ClientThreadSkill(container, patchPlayer, player, level, hand);
        }else{
            ServerThreadSkill(container, patchPlayer, (ServerPlayer) player, (ServerLevel) level,
                    player.getPersistentData());
        }
        // The whole idle block is skipped unless a subclass returns true from
        // implementIdleAnimations.
        if (implementIdleAnimations()){
            boolean clientAfkAccessor = false;
            // The tag keys come from EFAwayFromKeyboardEvent, so this class reads and writes the
            // same persistent-data entries as that event.
            String useAfkTimer = EFAwayFromKeyboardEvent.getAfkNeedCounting();
            String isAFK = EFAwayFromKeyboardEvent.getTagAfkIsAFK();
            String wasAFK = EFAwayFromKeyboardEvent.getTagAfkWasAFK();
            CompoundTag commonData = player.getPersistentData();
            if (isClientSide){
                clientAfkAccessor = commonData.m_128471_(useAfkTimer);
            }
            // Only the server writes tags or calls the idle hooks here.
            if (!isClientSide){
                boolean serverAfkAccessor = commonData.m_128471_(useAfkTimer);
                if (clientAfkAccessor != serverAfkAccessor){
                    commonData.m_128379_(useAfkTimer, true);
                    STCFocalTagSyncSender.sendBoolean((ServerPlayer) player, useAfkTimer, true);
                }
                // Marks the counting tag on the server and sends the same value through
                // STCFocalTagSyncSender, so the client's copy of the persistent data agrees.
                if (!serverAfkAccessor){
                    commonData.m_128379_(useAfkTimer, true);
                    STCFocalTagSyncSender.sendBoolean((ServerPlayer) player, useAfkTimer, true);
                }
                // While the AFK tag is set, IdleAnimations runs on every update, and wasAFK
                // records that the player entered AFK so the exit can be detected.
                if (commonData.m_128471_(isAFK)) {
                    IdleAnimations(container.getDataManager(), patchPlayer, (ServerPlayer) player, (ServerLevel) level,
                            commonData);
                    if (!commonData.m_128471_(wasAFK)){
                        commonData.m_128379_(wasAFK, true);
                    }
                }else{
                    // wasAFK makes resetIdleData fire once on the change out of AFK rather than on
                    // every non-AFK update; the reset is passed 0.
                    if (commonData.m_128471_(wasAFK)){
                        resetIdleData(container.getDataManager(), patchPlayer, (ServerPlayer) player, 0);
                        commonData.m_128379_(wasAFK, false);
                    }
                }
            }
        }
    }

    @Override
    public boolean implementIdleAnimations() {
        return false;
    }

    @Override
    public void onRemoved(SkillContainer container) {
        super.onRemoved(container);
        // Cleanup applies only to skills that take part in the idle cycle, and the cast below
        // needs the server-side player.
        if (implementIdleAnimations() && !container.getExecutor().getOriginal().m_9236_().f_46443_){
            PlayerPatch<?> patchPlayer = container.getExecutor();
            ServerPlayer player = (ServerPlayer) patchPlayer.getOriginal();
            CompoundTag persistentData = player.getPersistentData();
            String useAfkTimer = EFAwayFromKeyboardEvent.getAfkNeedCounting();
            String wasAFK = EFAwayFromKeyboardEvent.getTagAfkWasAFK();
            // The client hears the counting tag is false before the server deletes both tags, so a
            // later update with the skill equipped sets and resends the tag, and no stale wasAFK
            // triggers a reset.
            STCFocalTagSyncSender.sendBoolean(player, useAfkTimer, false);
            persistentData.m_128473_(useAfkTimer);
            persistentData.m_128473_(wasAFK);
        }
    }

    @Override
    public void IdleAnimations(SkillDataManager skillData, PlayerPatch<?> patchPlayer, ServerPlayer player, ServerLevel level, CompoundTag compoundTag){

    }

    @Override
    public void resetIdleData(SkillDataManager skillData, PlayerPatch<?> patchPlayer, ServerPlayer player, int value){

    }

    @Override
    public void ClientThreadSkill(SkillContainer container, PlayerPatch<?> playerPatcher, Player player, Level level, InteractionHand hand){

    }

    @Override
    public void ServerThreadSkill(SkillContainer container, PlayerPatch<?> playerPatcher, ServerPlayer player, ServerLevel level, CompoundTag compoundTag){

    }

    public void drawOnGui(BattleModeGui gui, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTick){
        PlayerPatch<?> playerPatch;
        // Nothing is drawn unless the executor is in Epic Fight mode, and that same patch is then
        // passed to both hooks.
        if (container.getExecutor().isEpicFightMode()) {
            playerPatch = container.getExecutor();
        } else {
            return;
        }

        Player player = container.getExecutor().getOriginal();
        CompoundTag persistentData = player.getPersistentData();
        PoseStack poseStack = guiGraphics.m_280168_();
        // Both hooks run between this pose-stack call and the matching one at the end of the
        // method.
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.0F, 0.0F);
        // Shader color is reset to opaque white before each hook, so a tint left by the texture
        // hook does not carry into the info hook.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Texture is drawn before info, so whatever the info hook draws lands on top.
        this.drawTextureOnGui(gui, playerPatch, player, container, guiGraphics, x, y, partialTick, persistentData);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawInfoOnGui(gui, playerPatch, player, container, guiGraphics, x, y, partialTick, persistentData);
        poseStack.m_85849_();
    }

    @Override
    public void drawTextureOnGui(BattleModeGui gui, PlayerPatch<?> playerPatch, Player player, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData){

    }

    @Override
    public void drawInfoOnGui(BattleModeGui gui, PlayerPatch<?> playerPatch, Player player, SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData){

    }
}
