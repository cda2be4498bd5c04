// Stand-in for Forge's event bus interface (net.minecraftforge.eventbus.api), written from slm_epicfight's callers.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class subscribes its static @SubscribeEvent methods, an instance its non-static ones. */
    void register(Object classOrInstance);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls every listener whose event type is assignable from the event's class; no cancelling here, so false. */
    boolean post(Event event);
}
