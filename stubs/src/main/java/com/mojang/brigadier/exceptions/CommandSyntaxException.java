// Stand-in for Brigadier's command error (com.mojang.brigadier.exceptions), written from slm_epicfight's callers.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
