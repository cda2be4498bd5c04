// Stand-in for Minecraft's ServerLevel (net.minecraft.server.level): a server-side level.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }
}
