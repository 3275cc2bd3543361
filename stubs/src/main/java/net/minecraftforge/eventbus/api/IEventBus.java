package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge). */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
