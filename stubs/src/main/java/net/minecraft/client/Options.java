// Stand-in for Minecraft's Options (net.minecraft.client): the attack (f_92096_) and use (f_92095_) keys.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92096_ = new KeyMapping();
    public final KeyMapping f_92095_ = new KeyMapping();
}
