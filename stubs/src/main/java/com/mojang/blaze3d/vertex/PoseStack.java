// Stand-in for Minecraft's PoseStack (com.mojang.blaze3d.vertex): a stack of translations that counts push and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Keeps only a translation per level; Minecraft's PoseStack keeps full pose and normal
     * matrices.
     */
    private final Deque<float[]> stack = new ArrayDeque<>();
    private int pushes, pops;

    public PoseStack() {
        stack.push(new float[3]);
    }

    public void m_85836_() {
        stack.push(stack.peek().clone());
        pushes++;
    }

    public void m_252880_(float x, float y, float z) {
        float[] translation = stack.peek();
        translation[0] += x;
        translation[1] += y;
        translation[2] += z;
    }

    public void m_85849_() {
        stack.pop();
        pops++;
    }

    public float[] translation() {
        return stack.peek();
    }

    public int pushes() {
        return pushes;
    }

    public int pops() {
        return pops;
    }
}
