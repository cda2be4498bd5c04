// Stand-in for Forge's game paths (net.minecraftforge.fml.loading), written from slm_epicfight's callers.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    /** The game directory is the current directory. */
    public Path get() {
        return Path.of("").toAbsolutePath();
    }
}
