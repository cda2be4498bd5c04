// Stand-in for Minecraft's Window (com.mojang.blaze3d.platform): the window's size and refresh rate.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 854, height = 480, refreshRate = 60;

    public int m_85377_() {
        return refreshRate;
    }
}
