// Stand-in for Minecraft's TieredItem: an item made of a tier, which gives its durability.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        super(durability(properties, tier.m_6609_()));
        this.tier = tier;
    }

    private static Item.Properties durability(Item.Properties properties, int uses) {
        properties.durability = uses;
        return properties;
    }

    public Tier m_43314_() {
        return tier;
    }
}
