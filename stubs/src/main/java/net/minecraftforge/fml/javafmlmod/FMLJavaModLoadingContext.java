// Stand-in for Forge's Java mod loading context (net.minecraftforge.fml.javafmlmod), written from slm_epicfight's callers.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** Each context owns a new mod bus, as Forge gives each mod its own. */
public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
