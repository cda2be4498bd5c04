// Example host: does Forge's part of loading slm_epicfight (a stand-in for the game's mod loader), then runs commands read from standard input.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.forgespi.language.IModInfo;

import lannerix.sl.epicfight.SLMEpicFightMod;

/**
 * Forge fills its mod list from the mods it finds on disk, but this host adds four fixed entries
 * by hand, so ModList lookups see only these.
 */
public class ExampleHost {
    public static final CommandDispatcher<CommandSourceStack> SERVER_COMMANDS = new CommandDispatcher<>();
    public static final CommandDispatcher<CommandSourceStack> CLIENT_COMMANDS = new CommandDispatcher<>();

    public static void main(String[] args) throws IOException {
        start();
        CommandSourceStack source = new CommandSourceStack(message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("suggest /")) {
                String partial = line.substring("suggest /".length());
                List<String> texts = new ArrayList<>();
                for (CommandDispatcher<CommandSourceStack> dispatcher : List.of(CLIENT_COMMANDS, SERVER_COMMANDS)) {
                    for (Suggestion suggestion : dispatcher.getCompletionSuggestions(partial, source).join().getList()) {
                        if (!texts.contains(suggestion.getText())) texts.add(suggestion.getText());
                    }
                }
                System.out.println(String.join(", ", texts));
            } else if (line.startsWith("/")) {
                System.out.println("> " + line);
                try {
                    run(line.substring(1), source);
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    /** Runs a command on the client dispatcher when that one knows it, else on the server one. */
    public static int run(String command, CommandSourceStack source) throws CommandSyntaxException {
        try {
            return CLIENT_COMMANDS.execute(command, source);
        } catch (CommandSyntaxException notClient) {
            return SERVER_COMMANDS.execute(command, source);
        }
    }

    /** Loads the mod as Forge does on a client, then signs a local player in; returns that player. */
    public static LocalPlayer start() {
        FMLEnvironment.dist = Dist.CLIENT;
        ModList mods = ModList.get();
        mods.addMod(new ModInfo("minecraft", "Minecraft", List.of()));
        mods.addMod(new ModInfo("forge", "Forge", List.of()));
        mods.addMod(new ModInfo("epicfight", "Epic Fight", List.of()));
        mods.addMod(new ModInfo(SLMEpicFightMod.MODID, "Adds utilities for creating passives, skills, and innate skills!",
                List.of(new IModInfo.ModVersion("epicfight", true))));

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new SLMEpicFightMod(context);
        IEventBus modBus = context.getModEventBus();

        AddPackFindersEvent packFinders = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        modBus.post(packFinders);
        List<Pack> packs = new ArrayList<>();
        packFinders.getRepositorySources().forEach(source -> source.m_7686_(packs::add));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.setPacks(packs);
        modBus.post(new FMLCommonSetupEvent());

        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(SERVER_COMMANDS));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(CLIENT_COMMANDS));

        LocalPlayer player = new LocalPlayer(new Level(true), "Player");
        player.setMessageOutput(message -> System.out.println(message.getString()));
        minecraft.f_91074_ = player;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
        return player;
    }
}
