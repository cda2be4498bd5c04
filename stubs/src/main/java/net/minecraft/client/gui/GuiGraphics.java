// Stand-in for Minecraft's GuiGraphics (net.minecraft.client.gui): draws on a BufferedImage.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2) + dx(), Math.min(y1, y2) + dy(), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280488_(font, text, x - font.width(text) / 2, y, color);
    }

    // A color with no alpha is drawn opaque. Returns the x where the text ends.
    public int m_280488_(Font font, String text, int x, int y, int color) {
        graphics.setColor(new Color((color >>> 24) == 0 ? color | 0xFF000000 : color, true));
        font.draw(graphics, text, x + dx(), y + dy());
        return x + font.width(text);
    }

    /**
     * Only the pose's translation is applied, cut to whole pixels. The game draws through the
     * pose's whole matrix, so a scale or rotation has no effect here.
     */
    private int dx() {
        return (int) pose.translation()[0];
    }

    private int dy() {
        return (int) pose.translation()[1];
    }
}
