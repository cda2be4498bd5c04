// Stand-in for Forge's event bus implementation (net.minecraftforge.eventbus), written from slm_epicfight's callers.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        // Only the class's own declared methods are scanned, not inherited ones.
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // A static method on an instance, or a non-static one on a class, is skipped silently
            // here, while Forge's bus throws IllegalArgumentException.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method must take one Event: " + m);
            }
            m.setAccessible(true);
            Object instance = isClass ? null : target;
            add(params[0], sub.priority(), event -> {
                try {
                    m.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    throw EventBus.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalArgumentException("Cannot find the event type of listener " + listener);
        }
        add(type, EventPriority.NORMAL, (Consumer<Event>) listener);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (listeners) {
            snapshot = List.copyOf(listeners);
        }
        for (Listener l : snapshot) {
            if (l.type().isInstance(event)) l.call().accept(event);
        }
        return false;
    }

    private void add(Class<?> type, EventPriority priority, Consumer<Event> call) {
        synchronized (listeners) {
            listeners.add(new Listener(type, priority, call));
            listeners.sort(Comparator.comparing(Listener::priority)); // stable: registration order kept within a priority
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X rethrow(Throwable t) throws X {
        throw (X) t;
    }
}
