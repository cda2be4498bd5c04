package lannerix.sl.epicfight.forgeevents.client;

import static lannerix.sl.epicfight.forgeevents.client.EFStaminaOverlayEvent.RenderEffect.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.*;
import example.ExampleHost;
import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.forgeevents.client.EFStaminaOverlayEvent.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/** The stamina overlay, and the rule of its effects' alpha targets. */
class EFStaminaOverlayEventTest {
    static LocalPlayerPatch patch;
    static Consumer<RenderEvent> draw;
    static int posted;

    @BeforeAll
    static void load() {
        GameDir.clean();
        patch = new LocalPlayerPatch(ExampleHost.start());
        // With max stamina 20, a stamina of 10 fills half the bar and 20 fills all of it.
        patch.setMaxStamina(20);
        // Every posted RenderEvent is counted and handed to whatever `draw` the test set last.
        MinecraftForge.EVENT_BUS.addListener((RenderEvent e) -> {
            posted++;
            draw.accept(e);
        });
    }

    // The bar: x 10..29, bottom y 90, height 40 (rows 50..89). Renders `times` frames, returns the last.
    static BufferedImage render(RenderEffect effect, float stamina, int times) {
        // The effect's alpha builds over frames, so one call with many `times` lets it settle.
        draw = e -> e.renderStaminaBar(effect, 10, 90, 20, 40);
        return frames(stamina, times);
    }

    static BufferedImage frames(float stamina, int times) {
        patch.setStamina(stamina);
        BufferedImage img = null;
        for (int i = 0; i < times; i++) {
            img = new BufferedImage(40, 100, BufferedImage.TYPE_INT_ARGB);
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics(img)));
        }
        return img;
    }

    /**
     * The middle of the bottom row is filled whenever there is any stamina.
     */
    static int alpha(BufferedImage img) { return img.getRGB(20, 89) >>> 24; }

    /**
     * A tolerance of 2 absorbs rounding in blending and in the alpha steps.
     */
    static void near(int expected, int actual) { assertTrue(Math.abs(expected - actual) <= 2, expected + " vs " + actual); }

    @Test
    void renderGuiPostLetsAListenerDrawTheBar() throws Exception {
        // While the player is dead no RenderEvent is posted at all.
        patch.getOriginal().setAlive(false);
        posted = 0;
        render(DIRECT, 10, 1);
        assertEquals(0, posted);
        patch.getOriginal().setAlive(true);

        BufferedImage img = render(DIRECT, 10, 40); // half: 20 rows filled
        // The frame is written one level above the working directory as a side effect.
        ImageIO.write(img, "png", new File("../stamina_overlay.png"));
        // The fill is compared to HSB(0.2, 0.9, 0.9) channel by channel; shifts 0, 8 and 16 are
        // blue, green and red.
        int rgb = Color.HSBtoRGB(0.2f, 0.9f, 0.9f);
        for (int p : new int[] {img.getRGB(10, 70), img.getRGB(29, 89)}) {
            assertTrue(p >>> 24 >= 250);
            for (int s = 0; s < 24; s += 8) near(rgb >> s & 255, p >> s & 255);
        }
        // 5 << 24 is black at alpha 5.
        assertEquals(5 << 24, img.getRGB(20, 69)); // faint black background above the fill
        assertEquals(5 << 24, img.getRGB(20, 50));
        // The OR is 0 only if all three pixels are fully transparent: above the bar, and left and
        // right of it.
        assertEquals(0, img.getRGB(20, 49) | img.getRGB(9, 80) | img.getRGB(30, 80));
    }

    @Test
    void effectsFadeTowardTheirTargets() {
        render(DIRECT, 10, 60);
        // 255 × 0.8 ≈ 204 after one frame.
        near(204, alpha(render(DIRECT, 20, 1))); // full: 20% of the way to 0 per frame
        assertEquals(0, render(DIRECT, 20, 60).getRGB(20, 60)); // gone, and no background

        // 255 × 0.1 ≈ 25.
        near(25, alpha(render(EASE_IN, 20, 60))); // full: 0.1
        BufferedImage img = render(EASE_IN, 5, 60); // below max: the progress, 63
        // 63 over 5 with src-over: 63 + 5 × (192/255) ≈ 67.
        near(67, alpha(img)); // over the background's 5
        assertEquals(5 << 24, img.getRGB(20, 60));

        draw = e -> e.renderStaminaBar(10, 90, 20, 40); // the plain overload keeps the last alpha
        // 63 + 8 × (192/255) ≈ 69.
        near(69, alpha(frames(20, 3))); // 63 over its fixed background of 8

        // At 1 fps one frame counts as one second.
        Minecraft.m_91087_().setFps(1); // hold 1 s, then fade from 10 s to 40 s, counted in frames
        near(255, alpha(render(EASE_OUT, 10, 60)));
        near(255, alpha(render(EASE_OUT, 20, 10)));
        assertEquals(0, alpha(render(EASE_OUT, 20, 60)));
        // A single frame below max is enough to restart the timer. Five frames later the alpha is
        // still high.
        render(EASE_OUT, 19, 1); // below max: the timer starts over
        assertTrue(alpha(render(EASE_OUT, 20, 5)) > 150);
    }
}
