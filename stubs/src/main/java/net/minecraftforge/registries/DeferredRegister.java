// Stand-in for Forge's deferred register (net.minecraftforge.registries), written from slm_epicfight's callers.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(String modid) {
        this.modid = modid;
    }

    /** The registry key only names where the entries go; no registry is kept here. */
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(modid, name, supplier);
        entries.add((RegistryObject<T>) entry);
        return entry;
    }

    /** No registry event runs here: each entry builds its value on its first get(). */
    public void register(IEventBus bus) {
    }

    public List<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
