// Stand-in for Minecraft's AbstractPackResources (net.minecraft.server.packs): the base the mod's packs extend.
package net.minecraft.server.packs;

public abstract class AbstractPackResources implements PackResources {
    protected AbstractPackResources(String name, boolean builtin) {}
}
