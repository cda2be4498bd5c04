// Stand-in for Forge's event base class (net.minecraftforge.eventbus.api), written from slm_epicfight's callers.
package net.minecraftforge.eventbus.api;

public class Event {
}
