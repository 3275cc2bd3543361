package net.minecraft.stats;

/** Stand-in for net.minecraft.stats.Stat (Minecraft): one countable stat, e.g. a custom stat id. */
public class Stat<T> {
    private final T value;

    public Stat(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Stat[" + value + "]";
    }
}
