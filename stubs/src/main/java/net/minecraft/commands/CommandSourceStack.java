// Stand-in for Minecraft's command source (net.minecraft.commands), written from slm_epicfight's callers.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final Consumer<Component> output;

    /** output: where the chat text of this source goes (the host or a test gives it). */
    public CommandSourceStack(Consumer<Component> output) {
        this.output = output;
    }

    /** sendSuccess; the flag (tell the operators too) has no one to reach here. */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        // Unlike the game, sent without red coloring.
        output.accept(message.get());
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        output.accept(message);
    }
}
