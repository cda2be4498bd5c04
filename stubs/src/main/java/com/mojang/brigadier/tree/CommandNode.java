// Stand-in for Brigadier's command tree nodes (com.mojang.brigadier.tree), written from slm_epicfight's callers.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

/** One node for both kinds: a literal has no argument type. */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final SuggestionProvider<S> suggestionProvider;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, SuggestionProvider<S> suggestionProvider, Command<S> command) {
        this.name = name;
        this.type = type;
        this.suggestionProvider = suggestionProvider;
        this.command = command;
    }

    /** A child of the same name is merged: its command (when set) and its children join the existing one. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) existing.command = node.command;
        node.children.values().forEach(existing::addChild);
    }

    /** The child a token reaches: a literal of that exact name first, else the first argument (its value kept). */
    public CommandNode<S> next(String token, Map<String, Object> arguments) {
        CommandNode<S> literal = children.get(token);
        if (literal != null && literal.isLiteral()) return literal;
        // Only the first argument child is tried; Brigadier tries every argument child and keeps
        // the best parse.
        for (CommandNode<S> child : children.values()) {
            if (!child.isLiteral()) {
                arguments.put(child.name, child.type.parse(token));
                return child;
            }
        }
        return null;
    }

    public boolean isLiteral() {
        return type == null;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public SuggestionProvider<S> getSuggestionProvider() {
        return suggestionProvider;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }
}
