package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** Stand-in for net.minecraftforge.eventbus.api.GenericEvent (Forge): listeners are filtered by the generic type. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
