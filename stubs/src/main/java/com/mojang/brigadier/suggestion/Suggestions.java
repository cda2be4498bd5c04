// Stand-in for Brigadier's suggestion list (com.mojang.brigadier.suggestion), written from slm_epicfight's callers.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() {
        return list;
    }
}
