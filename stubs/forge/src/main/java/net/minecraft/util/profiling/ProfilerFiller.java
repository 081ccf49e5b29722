// Stand-in for Minecraft's ProfilerFiller: the stack of named sections a frame's time is counted under.
package net.minecraft.util.profiling;

import java.util.ArrayDeque;
import java.util.Deque;

public class ProfilerFiller {
    private final Deque<String> sections = new ArrayDeque<>();

    public void m_6180_(String name) {
        sections.push(name);
    }

    public void m_7238_() {
        sections.pop();
    }
}
