// Stand-in for Minecraft's ResourceLocation (net.minecraft.resources), written from slm_epicfight's callers.
// The components are the namespace (m_135827_) and the path (m_135815_).
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
    // Throws for an invalid id, as the game does.
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // The game throws ResourceLocationException here, not IllegalArgumentException.
        if (!isValid(namespace, path)) throw new IllegalArgumentException("Non [a-z0-9_.-/] character in: " + namespace + ":" + path);
        return new ResourceLocation(namespace, path);
    }

    // Null for an invalid id; no namespace means "minecraft".
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
        String path = id.substring(colon + 1);
        return isValid(namespace, path) ? new ResourceLocation(namespace, path) : null;
    }

    private static boolean isValid(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+");
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}
