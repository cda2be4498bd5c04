// Stand-in for Minecraft's Style (net.minecraft.network.chat): the formatting given to a text, in order.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

public record Style(List<ChatFormatting> formatting) {}
