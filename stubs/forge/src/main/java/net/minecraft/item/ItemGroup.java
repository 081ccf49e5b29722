// Stand-in for Minecraft 1.15's ItemGroup: a creative tab, by its label.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78037_j = new ItemGroup("combat");
    private final String label;

    public ItemGroup(String label) {
        this.label = label;
    }
}
