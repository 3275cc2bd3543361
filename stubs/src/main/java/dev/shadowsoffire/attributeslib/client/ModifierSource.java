package dev.shadowsoffire.attributeslib.client;

import java.util.Comparator;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for dev.shadowsoffire.attributeslib.client.ModifierSource (Attributes Lib): where a listed attribute modifier comes from. */
public abstract class ModifierSource<T> implements Comparable<ModifierSource<?>> {
    protected final ModifierSourceType<T> type;
    protected final Comparator<T> comparator;
    protected final T data;

    public ModifierSource(ModifierSourceType<T> type, Comparator<T> comparator, T data) {
        this.type = type;
        this.comparator = comparator;
        this.data = data;
    }

    /** By type priority; within one type by the type's own order of the data. */
    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(ModifierSource<?> other) {
        if (type != other.type) return Integer.compare(type.getPriority(), other.type.getPriority());
        return comparator.compare(data, (T) other.data);
    }

    public abstract void render(GuiGraphics gfx, Font font, int x, int y);
}
