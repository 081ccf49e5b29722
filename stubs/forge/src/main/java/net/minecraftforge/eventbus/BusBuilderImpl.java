// Stand-in for Forge's BusBuilderImpl: the settings a bus is built from (none are needed here).
package net.minecraftforge.eventbus;

public class BusBuilderImpl {
}
