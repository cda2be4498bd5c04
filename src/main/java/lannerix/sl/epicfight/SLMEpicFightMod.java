/*
 * Mod entry point whose constructor wires every piece of the mod at load time. It first makes sure
 * a data_driven/slm_epicfight folder exists under the game directory. It then hooks the pack
 * finder and the creative-tab DeferredRegister onto the mod event bus, and registers the common
 * handler classes on the Forge event bus. Next it adds StyleInvalid to Epic Fight's style enum
 * manager under MODID. Only on the logical client does it add the common-setup listener and call
 * EpicFightClient for the client-side handler classes.
 */
package lannerix.sl.epicfight;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import lannerix.sl.epicfight.capability.StyleInvalid;
import lannerix.sl.epicfight.commands.SLMEpicFightClientCommands;
import lannerix.sl.epicfight.commands.SLMEpicFightCommands;
import lannerix.sl.epicfight.forgeevents.EFCapabilityAuditEvent;
import lannerix.sl.epicfight.forgeevents.EFEventRunner;
import lannerix.sl.epicfight.forgeevents.EFKeyUseInputEvent;
import lannerix.sl.epicfight.forgeevents.EFOnTargetEvent;
import lannerix.sl.epicfight.forgeevents.EFPlayerAttackSpeedEvent;
import lannerix.sl.epicfight.forgeevents.EFPlayerInteractionEvent;
import lannerix.sl.epicfight.forgeevents.client.EFAwayFromKeyboardEvent;
import lannerix.sl.epicfight.forgeevents.client.EFClientEventRunner;
import lannerix.sl.epicfight.forgeevents.client.EFMovementInputEvent;
import lannerix.sl.epicfight.forgeevents.client.EFStaminaOverlayEvent;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import lannerix.sl.epicfight.packers.register.EpicFightAssetsAccessorFinder;
import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreenHandler;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.file.BuildPathOrFile;
import lannerix.sl.library.logic.ExecutionStatement;

import yesman.epicfight.world.capabilities.item.Style;

@Mod(SLMEpicFightMod.MODID)
public class SLMEpicFightMod {

    public SLMEpicFightMod(FMLJavaModLoadingContext context)
    {
        // Runs before any listener is attached, so the folder already exists by the time any event
        // handled below fires.
        BuildPathOrFile.buildPathFolder(SLLCore.gameDir.resolve("data_driven").resolve(MODID));
        
        final IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(EpicFightAssetsAccessorFinder::onAddPackFinders);

        // A DeferredRegister only creates its entries once it is registered on the mod bus;
        // without this line the tab in SLMEpicFightTab never exists.
        SLMEpicFightTab.REGISTRY.register(modEventBus);

        // Registering a Class object subscribes its static @SubscribeEvent methods, so none of
        // these handler classes needs an instance.
        MinecraftForge.EVENT_BUS.register(EFEventRunner.class);
        MinecraftForge.EVENT_BUS.register(EFPlayerInteractionEvent.class);
        MinecraftForge.EVENT_BUS.register(SLMEpicFightCommands.CommandRegistry.class);
        MinecraftForge.EVENT_BUS.register(EFPlayerAttackSpeedEvent.class);
        MinecraftForge.EVENT_BUS.register(EFKeyUseInputEvent.class);
        MinecraftForge.EVENT_BUS.register(EFOnTargetEvent.class);
        MinecraftForge.EVENT_BUS.register(EFCapabilityAuditEvent.class);
        
        // Adds StyleInvalid under MODID to the same enum manager that StyleInvalid's constructor
        // asks for its id.
        Style.ENUM_MANAGER.registerEnumCls(MODID, StyleInvalid.class);

        // Client-only registrations
        ExecutionStatement.runOnLogicalSide(ExecutionStatement.ExecutionPolicyOnLogicalSide.LOGICAL_CLIENT, ExecutionStatement.ErrorPolicy.DEPURATE_ERROR, () -> {
            // Both the common-setup listener and the client handlers are added only on the
            // logical client; errors are handled by the DEPURATE_ERROR policy.
            modEventBus.addListener(ExecuteLegacyRunnerClient::onCommonSetup);
            EpicFightClient();
        });
    }

    /**
     * Reached only from the logical-client block in the constructor, since these classes include
     * client command code that reads the Minecraft client instance.
     */
    private void EpicFightClient()
    {
        MinecraftForge.EVENT_BUS.register(SLMEpicFightClientCommands.CommandRegistry.class);
        MinecraftForge.EVENT_BUS.register(EFClientEventRunner.class);
        MinecraftForge.EVENT_BUS.register(EFMovementInputEvent.class);

        MinecraftForge.EVENT_BUS.register(LegacyRunnerScreenHandler.class);
        MinecraftForge.EVENT_BUS.register(EFStaminaOverlayEvent.class);
        MinecraftForge.EVENT_BUS.register(EFAwayFromKeyboardEvent.class);
        MinecraftForge.EVENT_BUS.register(ShapeJsonReaderSystem.class);
    }

    /**
     * 
     * =======================================================================
     *  General Library
     * =======================================================================
     */
    public static final String MODID = "slm_epicfight";
    public static final Logger LOGGER = LogUtils.getLogger();
}
