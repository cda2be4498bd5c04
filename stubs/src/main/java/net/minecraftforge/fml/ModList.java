// Stand-in for Forge's loaded-mod list (net.minecraftforge.fml), written from slm_epicfight's callers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    /** Used by the host to declare the loaded mods; a mod id added again replaces the earlier one. */
    public void addMod(IModInfo info) {
        mods.put(info.getModId(), new ModContainer(info));
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public List<IModInfo> getMods() {
        List<IModInfo> infos = new ArrayList<>();
        mods.values().forEach(c -> infos.add(c.getModInfo()));
        return infos;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }
}
