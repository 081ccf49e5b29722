// Stand-in for brigadier's ArgumentBuilder: a command node with its children, requirement and action.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected abstract T getThis();

    public abstract String getName();

    public T then(ArgumentBuilder<S, ?> child) {
        // A second child with the same name replaces the first here, whereas brigadier merges the
        // two nodes' children.
        children.put(child.getName(), child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }
}
