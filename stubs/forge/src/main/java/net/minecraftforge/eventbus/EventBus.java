// Stand-in for Forge's EventBus: registers @SubscribeEvent methods of an object (or the static ones
// of a class) and posts events to the listeners whose parameter type matches.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.IEventBusInvokeDispatcher;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<ASMEventHandler> listeners = new CopyOnWriteArrayList<>();

    public EventBus(BusBuilderImpl busBuilder) {
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new ASMEventHandler(isClass ? null : target, method));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        return post(event, ASMEventHandler::invoke);
    }

    @Override
    public boolean post(Event event, IEventBusInvokeDispatcher wrapper) {
        // Listeners run in registration order, with no priorities, and stop at the first cancel,
        // whereas Forge orders them by priority and still calls those that receive canceled
        // events.
        for (ASMEventHandler listener : listeners) {
            if (event.isCanceled()) {
                break;
            }
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                wrapper.invoke(listener, event);
            }
        }
        return event.isCanceled();
    }
}
