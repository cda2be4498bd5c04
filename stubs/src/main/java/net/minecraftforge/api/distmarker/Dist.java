// Stand-in for Forge's physical side (net.minecraftforge.api.distmarker), written from slm_epicfight's callers.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
