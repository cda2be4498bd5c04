/*
 * Drives the request check from the client tick. At the end of a tick, while CounterLoop is false
 * and the title screen is open, the handler loads the stored requests if any are registered. If
 * loadRequests reports a change, it opens LegacyRunnerScreen once and starts a 50-tick countdown.
 * When the countdown ends and ExecuteLegacyRunnerClient.isFinalProcess is true, it calls m_91391_
 * and raises nextScreen and callCommands. The screen's close callback opens a fresh TitleScreen,
 * and configScreenShown keeps the runner screen from opening again.
 */
package lannerix.sl.epicfight.runner.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.runner.executor.ExecuteLegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

public class LegacyRunnerScreenHandler {

    public static boolean configScreenShown = false;
    public static boolean callCommands = false;
    public static boolean nextScreen = false;
    public static boolean waitingForDelay = false;
    /**
     * Counts down once per tick while waitingForDelay is true.
     */
    private static int delayCounter = 50;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // loadRequests sets CounterLoop on a match, which stops all further checks; the countdown
        // below still runs.
        if(!RequestRecordStorage.CounterLoop) {
            Minecraft mc = Minecraft.m_91087_();

            if (mc.f_91080_ instanceof TitleScreen && !configScreenShown) {

                if (RequestRecordsManager.hasRequests()) {

                    // Runs on every tick that reaches here until a change is found or CounterLoop
                    // is set, for example when the file has an empty body.
                    RequestRecordStorage.loadRequests();

                    if (RequestRecordStorage.ChangesMade) {
                        configScreenShown = true;

                        // Start delay before reloading client resources
                        waitingForDelay = true;
                        delayCounter = 50;  // Set a delay (ticks)

                        // Show loading screen
                        mc.m_91152_(new LegacyRunnerScreen(() -> mc.m_91152_(new TitleScreen())));
                    }
                }
            }
        }

        if (waitingForDelay) {
            // Keeps decreasing below zero on each tick until isFinalProcess is true, so the reload
            // waits for that flag however long it takes.
            delayCounter--;
            // Wait until the delay is complete and the process is finished
            if (delayCounter <= 0) {
                if (ExecuteLegacyRunnerClient.isFinalProcess) {
                    reloadClientResources();
                    waitingForDelay = false;
                }
            }
        }
    }

    private static void reloadClientResources() {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91391_();

        callCommands = true;
        // Read by LegacyRunnerScreen when it builds its widgets.
        nextScreen = true;

    }

}
