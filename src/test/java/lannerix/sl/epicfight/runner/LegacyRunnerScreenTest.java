/*
 * Starts the host with one addon that meets a request and one request whose target is absent, then
 * drives the game loop by hand. The title screen gives way to the runner screen, resources reload
 * on the fiftieth turn, the Continue button appears, and the state column is colored per target.
 * Pressing Continue saves RequestKeys.json and returns to the title screen; later starts are
 * imitated by resetting static flags, showing the screen is skipped for unchanged requests and
 * shown again once they change.
 */
package lannerix.sl.epicfight.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreen;
import lannerix.sl.epicfight.runner.screen.LegacyRunnerScreenHandler;

/** The runner screen on the title screen, Continue, and the next starts. */
class LegacyRunnerScreenTest {
    /**
     * One client instance is shared by every helper and step.
     */
    static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void start() throws Exception {
        Path dir = GameDir.clean();
        Files.createDirectories(dir);
        // Satisfies the epicacg request below, while missingaddon has no matching archive.
        Addons.write(dir.resolve("acg.zip"), Addons.biped("epicacg"));
        RequestRecordsManager.requestExtraction("othermod", "epicacg");
        RequestRecordsManager.addRequestComment("othermod", "Other Mod", "epicacg", "Epic ACG");
        RequestRecordsManager.requestExtraction("thirdmod", "missingaddon");
        RequestRecordsManager.addRequestComment("thirdmod", "Third Mod", "missingaddon", "Missing Addon");
        ExampleHost.start();
    }

    // Game loop turns: a client tick, then a frame.
    static void tick(int times) {
        // Each turn posts the END client tick before rendering a frame, as the game loop does.
        for (int i = 0; i < times; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            MC.renderFrame();
        }
    }

    /**
     * Sets a fresh title screen, runs one turn and returns whatever screen is current after it, so
     * the handler has had one chance to replace it.
     */
    static Screen titleScreenThenTick() {
        MC.m_91152_(new TitleScreen());
        tick(1);
        return MC.f_91080_;
    }

    // The flags a new JVM would have fresh.
    static void nextStart() {
        // These static flags outlive a test in the same JVM. Clearing them imitates a fresh start,
        // while RequestKeys.json on disk is kept.
        LegacyRunnerScreenHandler.configScreenShown = LegacyRunnerScreenHandler.nextScreen = false;
        RequestRecordStorage.CounterLoop = RequestRecordStorage.ChangesMade = false;
    }

    /**
     * Scans the 20 by 12 box whose top-left corner is at x, y for any pixel whose RGB, alpha
     * masked off, equals rgb; for example 0x00FF00 matches an opaque or translucent pure green.
     */
    static boolean drawn(BufferedImage image, int x, int y, int rgb) {
        for (int i = x; i < x + 20; i++) {
            for (int j = y; j < y + 12; j++) if ((image.getRGB(i, j) & 0xFFFFFF) == rgb) return true;
        }
        return false;
    }

    @Test
    void screenShowsTheStatesAfterTheReloadAndContinueSavesTheRequests() throws Exception {
        Screen screen = titleScreenThenTick();
        assertInstanceOf(LegacyRunnerScreen.class, screen);
        ResourceManager resources = MC.m_91098_();
        tick(48);
        assertSame(resources, MC.m_91098_()); // 49 ticks: not reloaded yet
        assertTrue(screen.getWidgets().isEmpty());
        // The fiftieth turn, the one after the 49 above, reloads the resources and only then adds
        // the widgets, while the same screen stays current.
        tick(1);
        assertNotSame(resources, MC.m_91098_());
        assertSame(screen, MC.f_91080_);
        List<Button> buttons = screen.getWidgets();
        assertEquals(List.of("Continue"), buttons.stream().map(b -> b.getMessage().getString()).toList());

        // Renders the screen into an 854 by 480 image, with the mouse at 0, 0 and a partial tick
        // of 0.
        BufferedImage image = new BufferedImage(854, 480, BufferedImage.TYPE_INT_ARGB);
        screen.m_88315_(new GuiGraphics(image), 0, 0, 0);
        // Written to the working folder so the drawing can be inspected after a run.
        ImageIO.write(image, "png", new File("legacy-runner-screen.png"));
        int row = 0; // rows follow the requests' order; the state column starts at x 597, the first row at y 230
        for (String target : RequestRecordsManager.getRequestedMods().values()) {
            // A met target is drawn green and an absent one red, one row every 15 pixels; the
            // second row is checked at y 245.
            assertTrue(drawn(image, 597, 230 + 15 * row++, target.equals("epicacg") ? 0x00FF00 : 0xFF0000), target);
        }
        // missingaddon is not among the loaded addons, so a target is missing.
        assertTrue(LegacyRunnerScreen.checkMissingTargets());

        buttons.get(0).onPress();
        assertInstanceOf(TitleScreen.class, MC.f_91080_);
        // Pressing Continue saved the requests, including the unmet one.
        assertTrue(Files.readString(Path.of("data_driven/slm_epicfight/RequestKeys.json")).contains("\"thirdmod\": \"missingaddon\""));

        nextStart(); // same requests
        assertInstanceOf(TitleScreen.class, titleScreenThenTick());
        nextStart();
        // Changing thirdmod's target changes the saved map, so the screen returns.
        RequestRecordsManager.requestExtraction("thirdmod", "epicacg");
        assertInstanceOf(LegacyRunnerScreen.class, titleScreenThenTick());
    }
}
