// Stand-in for Minecraft's EntitySection: the entities of one 16-block section.
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.List;

public class EntitySection<T> {
    final List<T> entities = new ArrayList<>();

    public void m_188346_(T entity) {
        entities.add(entity);
    }

    public boolean m_188355_(T entity) {
        return entities.remove(entity);
    }

    public Visibility m_156848_() {
        return Visibility.TICKING;
    }
}
