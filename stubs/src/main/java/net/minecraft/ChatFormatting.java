// Stand-in for Minecraft's ChatFormatting (net.minecraft), written from slm_epicfight's callers.
package net.minecraft;

/**
 * Far fewer constants than the game's, so ordinal() values differ.
 */
public enum ChatFormatting { RED, YELLOW, GOLD, BLUE, AQUA, BOLD }
