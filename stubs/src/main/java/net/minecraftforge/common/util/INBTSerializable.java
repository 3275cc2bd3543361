package net.minecraftforge.common.util;

/** Stand-in for net.minecraftforge.common.util.INBTSerializable (Forge). */
public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
