package lannerix.sl.epicfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.mojang.brigadier.CommandDispatcher;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import lannerix.sl.epicfight.capability.StyleInvalid;

import yesman.epicfight.world.capabilities.item.Style;

/** The mod loads as Forge constructs it on a client. */
class SLMEpicFightModTest {

    @Test
    void constructingTheModMakesItsFolderRegistersItsListenersAndItsStyle() throws Exception {
        // Cleaning first means the directory assertion below shows the constructor made the
        // folder. A leftover from an earlier run would not count.
        GameDir.clean();
        // Set before construction so the mod also registers its client-only listeners. The client
        // dispatcher below stays empty without it.
        FMLEnvironment.dist = Dist.CLIENT;
        new SLMEpicFightMod(new FMLJavaModLoadingContext());

        assertTrue(Files.isDirectory(FMLPaths.GAMEDIR.get().resolve("data_driven/slm_epicfight")));

        // A server-side listener (the command registry) and a client-only one (the client commands) are live.
        CommandDispatcher<CommandSourceStack> server = new CommandDispatcher<>();
        CommandDispatcher<CommandSourceStack> client = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(client));
        CommandSourceStack source = new CommandSourceStack(message -> {});
        // execute returns the command's result, so 1 here and 0 below are the commands' own return
        // values.
        assertEquals(1, server.execute("sl module epicfight getWeaponCategoryList", source));
        assertEquals(0, client.execute("sl module epicfight reloadWeaponryData", source)); // no local player yet

        // Found by class name first, so the mod's registration (not this test) is what loaded StyleInvalid.
        Style invalid = Style.ENUM_MANAGER.universalValues().stream()
            .filter(style -> style.getClass().getName().equals("lannerix.sl.epicfight.capability.StyleInvalid"))
            .findFirst().orElseThrow();
        assertEquals(StyleInvalid.INVALID, invalid);
        // The style's universal ordinal must equal its index in universalValues, so a lookup by
        // ordinal finds this instance.
        assertEquals(StyleInvalid.INVALID.universalOrdinal(), Style.ENUM_MANAGER.universalValues().indexOf(invalid));
    }
}
