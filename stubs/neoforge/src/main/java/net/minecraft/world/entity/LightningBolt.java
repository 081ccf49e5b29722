package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

// Stand-in for Minecraft's LightningBolt; a visual-only bolt does no harm.
public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    public boolean isVisualOnly() { return visualOnly; }
    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }
}
