// Stand-in for Forge's registry entry handle (net.minecraftforge.registries), written from slm_epicfight's callers.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String modid, String name, Supplier<? extends T> supplier) {
        this.id = ResourceLocation.fromNamespaceAndPath(modid, name);
        this.supplier = supplier;
    }

    /** Builds the value on the first call, then gives the same one. */
    public synchronized T get() {
        // Forge's get() throws until registered.
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
