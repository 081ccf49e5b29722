// Stand-in for Minecraft's CommandSourceStack: who runs a command, and where its answers go.
package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final int permission;
    private final List<String> feedback;
    private final ServerPlayer player;

    public CommandSourceStack(int permission, List<String> feedback, ServerPlayer player) {
        this.permission = permission;
        this.feedback = feedback;
        this.player = player;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    /**
     * The broadcastToAdmins flag is ignored; Minecraft also tells operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        feedback.add(message.get().getString());
    }
}
