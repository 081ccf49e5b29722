// Stand-in for Forge's ASMEventHandler: one @SubscribeEvent method bound to its owner.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraftforge.eventbus.api.Event;

public class ASMEventHandler {
    final Object owner;
    final Method method;

    public ASMEventHandler(Object owner, Method method) {
        this.owner = owner;
        this.method = method;
        method.setAccessible(true);
    }

    /**
     * The call goes by reflection, whereas Forge's handler invokes a class it generates with ASM.
     */
    public void invoke(Event event) {
        try {
            method.invoke(owner, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
