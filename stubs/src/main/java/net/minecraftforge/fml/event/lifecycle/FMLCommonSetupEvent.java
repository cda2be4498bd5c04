// Stand-in for Forge's common setup event (net.minecraftforge.fml.event.lifecycle), written from slm_epicfight's callers.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
