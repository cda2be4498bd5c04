// Stand-in for Forge's concrete mod metadata (net.minecraftforge.fml.loading.moddiscovery), written from slm_epicfight's callers.
package net.minecraftforge.fml.loading.moddiscovery;

import java.util.List;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModInfo implements IModInfo {
    private final String modId;
    private String description; // not final: LegacyRunnerClient rewrites it by reflection
    private final List<ModVersion> dependencies;

    public ModInfo(String modId, String description, List<ModVersion> dependencies) {
        this.modId = modId;
        this.description = description;
        this.dependencies = dependencies;
    }

    @Override
    public String getModId() {
        return modId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<ModVersion> getDependencies() {
        return dependencies;
    }
}
