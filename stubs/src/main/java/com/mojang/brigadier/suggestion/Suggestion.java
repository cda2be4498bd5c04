// Stand-in for Brigadier's single suggestion (com.mojang.brigadier.suggestion), written from slm_epicfight's callers.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
