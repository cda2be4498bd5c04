// Stand-in for Forge's loading environment (net.minecraftforge.fml.loading), written from slm_epicfight's callers.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side; the host may set it. */
    public static Dist dist = Dist.CLIENT;
}
