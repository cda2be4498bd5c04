// Stand-in for Forge's listener priorities (net.minecraftforge.eventbus.api), written from slm_epicfight's callers.
package net.minecraftforge.eventbus.api;

/** Declared in call order: HIGHEST listeners run first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
