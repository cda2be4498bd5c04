// Stand-in for Brigadier's suggestions builder (com.mojang.brigadier.suggestion), written from slm_epicfight's callers.
package com.mojang.brigadier.suggestion;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final Set<String> texts = new LinkedHashSet<>();

    /** remaining: what is typed of the token being completed. */
    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public String getRemaining() {
        return remaining;
    }

    public SuggestionsBuilder suggest(String text) {
        texts.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        // Order added kept; Brigadier sorts them ignoring case.
        return CompletableFuture.completedFuture(new Suggestions(texts.stream().map(Suggestion::new).toList()));
    }
}
