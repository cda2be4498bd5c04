// Stand-in for Minecraft's Button (net.minecraft.client.gui.components): a labelled rectangle with an action.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final OnPress onPress;
    private final int x, y, width, height;

    private Button(Builder builder) {
        message = builder.message;
        onPress = builder.onPress;
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public Component getMessage() {
        return message;
    }

    /**
     * Draws only a flat grey box with a centred label. The game's button draws its textured
     * sprite, with hover and disabled looks that this stub lacks.
     */
    public void render(GuiGraphics graphics, Font font) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF606060);
        graphics.m_280137_(font, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252794_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
