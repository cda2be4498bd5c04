// Stand-in for Brigadier's command dispatcher (com.mojang.brigadier), written from slm_epicfight's callers.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, null);

    /** Merges the tree into the one already registered under the same literal names. */
    public void register(LiteralArgumentBuilder<S> command) {
        // Returns nothing here; Brigadier's register returns the built node.
        root.addChild(command.build());
    }

    /** Walks the input by spaces and runs the command of the node it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(input, arguments);
        if (node == null || node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /**
     * For the node the complete tokens reach: its literal children's names and what its arguments'
     * providers give, filtered by the typed start of the last token.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String partialInput, S source) {
        int cut = partialInput.lastIndexOf(' ');
        String typed = partialInput.substring(cut + 1);
        SuggestionsBuilder result = new SuggestionsBuilder(typed);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = walk(cut < 0 ? "" : partialInput.substring(0, cut), arguments);
        if (node == null) return result.buildFuture();
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (CommandNode<S> child : node.getChildren()) {
            if (child.isLiteral()) {
                if (child.getName().toLowerCase(Locale.ROOT).startsWith(typed.toLowerCase(Locale.ROOT))) {
                    result.suggest(child.getName());
                }
            } else if (child.getSuggestionProvider() != null) {
                List<Suggestion> given = child.getSuggestionProvider()
                    .getSuggestions(context, new SuggestionsBuilder(typed)).join().getList();
                given.forEach(s -> result.suggest(s.getText()));
            }
        }
        return result.buildFuture();
    }

    private CommandNode<S> walk(String input, Map<String, Object> arguments) {
        CommandNode<S> node = root;
        if (input.isBlank()) return node;
        // Splits on runs of spaces only, unlike Brigadier, whose reader also takes a quoted string
        // with spaces as one argument.
        for (String token : input.trim().split(" +")) {
            node = node.next(token, arguments);
            if (node == null) return null;
        }
        return node;
    }
}
