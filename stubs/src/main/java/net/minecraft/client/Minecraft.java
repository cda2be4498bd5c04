// Stand-in for Minecraft's Minecraft (net.minecraft.client): the one client instance, written from slm_epicfight's callers.
package net.minecraft.client;

import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    private final Window window = new Window();
    private boolean paused;
    private boolean reloadEnding;
    private int fps = 60;
    private List<Pack> packs = List.of();
    private MultiPackResourceManager resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, List.of());

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public boolean m_91104_() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int m_260875_() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public Window m_91268_() {
        return window;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public void setPacks(List<Pack> packs) {
        this.packs = List.copyOf(packs);
        openPacks();
    }

    // Reopens the packs into a new manager. As in the game, the reload ends on a later frame, not in this call.
    public void m_91391_() {
        openPacks();
        reloadEnding = true;
    }

    // One frame of the game loop (the host or a test calls it): a reload that ended inits the screen again at its size.
    public void renderFrame() {
        if (reloadEnding && f_91080_ != null) f_91080_.init(this, window.width, window.height);
        reloadEnding = false;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.width, window.height);
    }

    private void openPacks() {
        resourceManager.close();
        resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, packs.stream().map(Pack::open).toList());
    }
}
