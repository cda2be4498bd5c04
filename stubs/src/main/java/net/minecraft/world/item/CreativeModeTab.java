// Stand-in for Minecraft's CreativeModeTab (net.minecraft.world.item): a title and an icon.
package net.minecraft.world.item;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Holds only a title and an icon supplier.
 */
public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon) {
        this.title = title;
        this.icon = icon;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public ItemStack getIconItem() {
        // Calls the icon supplier on every request, where the game builds the icon once and keeps
        // it.
        return icon.get();
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        // No item list is shown here, so the generator (parameters, output) is never run.
        public Builder m_257501_(BiConsumer<Object, Object> generator) {
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(title, icon);
        }
    }
}
