// Stand-in for brigadier's CommandDispatcher: registers literal command trees and runs a command
// line by walking them word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    public final Map<String, ArgumentBuilder<S, ?>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.put(command.getName(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        // Only literal words are matched, split on runs of spaces; brigadier also parses argument
        // nodes, which this stub does not have.
        for (String word : input.trim().split(" +")) {
            node = children.get(word);
            if (node == null || !node.requirement.test(source)) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            children = node.children;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source));
    }
}
