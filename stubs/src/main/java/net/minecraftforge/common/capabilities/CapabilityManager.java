package net.minecraftforge.common.capabilities;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for net.minecraftforge.common.capabilities.CapabilityManager (Forge). */
public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(token.type(), Capability::new);
    }

    /** The capabilities registered through RegisterCapabilitiesEvent. */
    public static List<Capability<?>> registered() {
        return CAPABILITIES.values().stream().filter(c -> c.registered).toList();
    }

    static void register(Class<?> type) {
        // Registering the same type again only sets the flag again here; Forge throws when a
        // capability is registered a second time.
        CAPABILITIES.computeIfAbsent(type.getName(), Capability::new).registered = true;
    }
}
