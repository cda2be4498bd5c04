// Stand-in for Minecraft's Component (net.minecraft.network.chat), written from slm_epicfight's callers.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    // No language is loaded here, so a translatable text shows its key.
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
