// Stand-in for Minecraft 1.15's Chunk: a 16x16 column of the world, holding the entities in it.
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class Chunk {
    public final List<Entity> entities = new ArrayList<>();
    private final int x, z;

    public Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public void func_76612_a(Entity entity) {
        entity.field_70176_ah = x;
        entity.field_70164_aj = z;
        entities.add(entity);
    }

    public void func_76622_b(Entity entity) {
        entities.remove(entity);
    }
}
