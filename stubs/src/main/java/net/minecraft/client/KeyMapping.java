// Stand-in for Minecraft's KeyMapping (net.minecraft.client): a key that is held or not.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    public boolean m_90857_() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
