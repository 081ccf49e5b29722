// Stand-in for Forge's ToolActions: what each vanilla tool can do.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    /**
     * Forge's axe set also holds the scrape and wax-off actions.
     */
    public static final Set<ToolAction> DEFAULT_AXE_ACTIONS = Set.of(new ToolAction("axe_dig"), new ToolAction("axe_strip"));
    public static final Set<ToolAction> DEFAULT_HOE_ACTIONS = Set.of(new ToolAction("hoe_dig"), new ToolAction("hoe_till"));
    public static final Set<ToolAction> DEFAULT_SHOVEL_ACTIONS = Set.of(new ToolAction("shovel_dig"), new ToolAction("shovel_flatten"));
    public static final Set<ToolAction> DEFAULT_PICKAXE_ACTIONS = Set.of(new ToolAction("pickaxe_dig"));
    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(new ToolAction("sword_dig"), new ToolAction("sword_sweep"));
}
