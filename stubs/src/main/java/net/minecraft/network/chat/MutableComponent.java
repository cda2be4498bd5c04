// Stand-in for Minecraft's MutableComponent (net.minecraft.network.chat), written from slm_epicfight's callers.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/**
 * Formatting calls append to one mutable list and keep duplicates, where the game merges each call
 * into a new immutable style.
 */
public class MutableComponent implements Component {
    private final String text;
    private final Style style = new Style(new ArrayList<>());
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.formatting().add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        style.formatting().addAll(List.of(formats));
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }
}
