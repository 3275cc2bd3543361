package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for net.minecraft.stats.StatType (Minecraft): one stat per value, made on first use. */
public class StatType<T> {
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(v));
    }
}
