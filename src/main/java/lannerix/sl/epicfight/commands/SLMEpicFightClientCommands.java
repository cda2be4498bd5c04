/*
 * Client-side command that reloads weaponry data. When RegisterClientCommandsEvent fires, the
 * registry hands the dispatcher to registerClient, but only through runConditionally on the
 * library config's getErrorSLLibrary value. The command path is sl module epicfight
 * reloadWeaponryData. Running it calls ShapeJsonReaderSystem.reloadWeaponryParams between two chat
 * messages to the local player.
 */
package lannerix.sl.epicfight.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;

public class SLMEpicFightClientCommands 
{
    public static void registerClient(CommandDispatcher<CommandSourceStack> dispatcher) 
    {
        dispatcher.register(
            Commands.m_82127_("sl")
                .then(Commands.m_82127_("module")
                .then(Commands.m_82127_("epicfight")
                .then(Commands.m_82127_("reloadWeaponryData")
                    .executes(ctx -> reloadWeaponryData(ctx.getSource())))))
        );
    }

    private static int reloadWeaponryData(CommandSourceStack context)
    {
        final Minecraft mc = Minecraft.m_91087_();
        final LocalPlayer player = mc.f_91074_;

        // Without a local player nothing is reloaded and the command reports 0.
        if (player == null) return 0;

        // The two messages bracket the reload, so Done! only shows if reloadWeaponryParams returns
        // without throwing.
        player.m_5661_(Component.m_237113_("Reassigning configuration sequence for Weaponry Data!"), false);
        ShapeJsonReaderSystem.reloadWeaponryParams();
        player.m_5661_(Component.m_237113_("Done!"), false);
        
        // A result of 1 marks success.
        return 1;
    }

    public static class CommandRegistry
    {
        @SubscribeEvent
        public static void registerCommandEvent(RegisterClientCommandsEvent event) {
            ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> {
                CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
                SLMEpicFightClientCommands.registerClient(dispatcher);
            });
            
        }
    }
}
