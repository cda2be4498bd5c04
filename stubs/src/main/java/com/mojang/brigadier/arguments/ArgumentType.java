// Stand-in for Brigadier's argument type (com.mojang.brigadier.arguments), written from slm_epicfight's callers.
package com.mojang.brigadier.arguments;

/**
 * Takes a whole token; Brigadier's parse reads a StringReader.
 */
public interface ArgumentType<T> {
    /** The value of one space-free token of the input. */
    T parse(String token);
}
