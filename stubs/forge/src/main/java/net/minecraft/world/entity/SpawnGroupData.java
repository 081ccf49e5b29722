// Stand-in for Minecraft's SpawnGroupData: data shared by the mobs spawned in one group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
