// Stand-in for Minecraft's Font (net.minecraft.client.gui): an AWT font that measures and draws text.
package net.minecraft.client.gui;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;

public class Font {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);
    private final java.awt.Font font = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public int width(String text) {
        return (int) Math.ceil(font.getStringBounds(text, CONTEXT).getWidth());
    }

    // y is the top of the text, as in the game.
    void draw(Graphics2D graphics, String text, int x, int y) {
        graphics.setFont(font);
        graphics.drawString(text, x, y + font.getLineMetrics(text, CONTEXT).getAscent());
    }
}
