// Stand-in for Forge's IEventBusInvokeDispatcher: how a bus hands an event to one listener.
package net.minecraftforge.eventbus.api;

import net.minecraftforge.eventbus.ASMEventHandler;

public interface IEventBusInvokeDispatcher {
    void invoke(ASMEventHandler listener, Event event);
}
