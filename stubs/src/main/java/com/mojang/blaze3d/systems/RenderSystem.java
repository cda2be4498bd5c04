// Stand-in for Minecraft's RenderSystem (com.mojang.blaze3d.systems): no shader runs here, so the color is not used.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
