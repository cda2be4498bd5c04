package lannerix.sl.epicfight.interfaces;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Render hooks for a skill shown in the battle mode GUI. Both methods take the same arguments, so
 * one module can draw the texture and then the text at the same x and y.
 */
public interface IRenderModule {
   /**
    * Method that handles everything related to GUI texture rendering of the skill.<br>
    * @param gui          BattleModeGui instance used to fight with skills / capacities of the moment.
    * @param playerpatch   EpicFight player patch.
    * @param player       Minecraft player instance.
    * @param container    Skill container.
    * @param guiGraphics  GUI graphics to draw with.
    * @param x            X for the texture to be rendered.
    * @param y            Y for the texture to be rendered.
    * @param partialTicks Ticks fetched by the EpicFight's mod renderer.
    * @param persistentData The player's persistent data.
    */
   void drawTextureOnGui(BattleModeGui gui, PlayerPatch<?> playerpatch, Player player,
                         SkillContainer container, GuiGraphics guiGraphics, float x, float y, float partialTicks,
                         CompoundTag persistentData);
   
   /**
    * Method used while in BattleModeGui that will handle the rendering of text involving plugin capacities of the mod.<br>
    * @param gui          BattleModeGui instance used to fight with skills / capacities of the moment.
    * @param playerpatch   EpicFight player patch.
    * @param player       Minecraft player instance.
    * @param container    Skill container.
    * @param guiGraphics  GUI graphics to draw with.
    * @param x            X for the GUI text to be rendered.
    * @param y            Y for the GUI text to be rendered.
    * @param partialTicks Ticks fetched by the EpicFight's mod renderer.
    * @param persistentData The player's persistent data.
    */
   void drawInfoOnGui(BattleModeGui gui, PlayerPatch<?> playerpatch, Player player, SkillContainer container,
                      GuiGraphics guiGraphics, float x, float y, float partialTicks, CompoundTag persistentData);
}
