// Stand-in for Minecraft's Screen (net.minecraft.client.gui.screens), written from slm_epicfight's callers.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {}

    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = new Font();
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_86600_() {}

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(button -> button.render(graphics, f_96547_));
    }

    /**
     * Only a flat fill in one colour. The game draws a dark vertical gradient when a level is
     * loaded, and a dirt backdrop when none is.
     */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xD0101010);
    }

    public boolean m_7043_() {
        return true;
    }

    public boolean m_6913_() {
        return true;
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<Button> getWidgets() {
        return widgets;
    }
}
