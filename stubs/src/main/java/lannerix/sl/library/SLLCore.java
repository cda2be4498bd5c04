// Replacement for the maker's library (lannerix.sl.library), written from slm_epicfight's callers.
package lannerix.sl.library;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;

public class SLLCore {
    public static Path gameDir = FMLPaths.GAMEDIR.get();
    public static final SimpleChannel PACKET_HANDLER = new SimpleChannel();
}
