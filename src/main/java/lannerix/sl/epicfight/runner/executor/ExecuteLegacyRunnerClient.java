package lannerix.sl.epicfight.runner.executor;

import java.io.File;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import lannerix.sl.epicfight.SLMEpicFightMod;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

/**
 * <h1>ExecuteLegacyRunnerClient</h1>
 * <p>
 * The {@code ExecuteLegacyRunnerClient} class starts the processing of addons
 * on the client side. It interacts with the {@link RequestRecordsManager} to determine
 * which requests to process and hands each of them to a {@link LegacyRunnerClient}.
 * </p>
 *
 * <p>
 * Key features:
 * </p>
 * <ul>
 *     <li>Processes known and detected addons from a defined directory.</li>
 *     <li>Validates addon files to ensure they match the expected format.</li>
 *     <li>Disables restricted addons by renaming their files.</li>
 *     <li>Updates the mod's description dynamically with known, detected, invalid, and disabled addons.</li>
 * </ul>
 *
 * <p><b>Note:</b> This class relies on event handling to process the addons after the common setup event
 * of the game lifecycle. Its handler is marked with {@code @OnlyIn(Dist.CLIENT)}.
 * </p>
 */
public class ExecuteLegacyRunnerClient {

    /**
     * A flag to indicate if the process has been completed (final process).
     */
    public static boolean isFinalProcess = false;

    /**
     * This method is called upon the common setup in the game lifecycle.
     * It processes the mod requests and addon directories on the client side.
     *
     * <p>The steps performed are:</p>
     * <ol>
     *     <li>Check if there are any mod requests for processing via {@link RequestRecordsManager}.</li>
     *     <li>For each requested mod, process the associated addon using the {@link LegacyRunnerClient}.</li>
     *     <li>Set the {@code isFinalProcess} flag to true once the processing is completed.</li>
     * </ol>
     *
     * @param event The {@code FMLCommonSetupEvent} fired during the setup stage.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // This is the same folder that EpicFightAssetsAccessorFinder scans and migrates into.
        File addonsDir = FMLPaths.GAMEDIR.get().resolve("data_driven/slm_epicfight").toFile();

        // Skip when there are no requests, otherwise process each request
        if (!RequestRecordsManager.hasRequests()) {
            // With no requests nothing is processed and isFinalProcess stays false.
            SLMEpicFightMod.LOGGER.warn("[Legacy Runner - Client] No applications received. The process is ignored.");
            return;
        }

        Map<String, String> requestedMods = RequestRecordsManager.getRequestedMods();

        // A fresh runner is created for each request, but each one rescans the whole folder, and
        // the last one's description overwrites the others.
        for (Map.Entry<String, String> entry : requestedMods.entrySet()) {
            String sourceModId = entry.getKey();
            String targetModId = entry.getValue();

            // Process each requested addon
            LegacyRunnerClient addonLoaderClient = new LegacyRunnerClient();
            // The request ids are passed along, but registerAddon does not use them, so every
            // request yields the same scan result.
            addonLoaderClient.processRequest(sourceModId, targetModId, addonsDir);
        }

        // Mark process as final
        isFinalProcess = true;
    }
}
