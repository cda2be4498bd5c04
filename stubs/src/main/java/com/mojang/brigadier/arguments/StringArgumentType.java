// Stand-in for Brigadier's string arguments (com.mojang.brigadier.arguments), written from slm_epicfight's callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    /** One word: a single token of the input. */
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String token) {
        // Accepts any token; Brigadier's word allows only unquoted characters.
        return token;
    }
}
