package net.minecraft.nbt;

import java.io.Serializable;

/** Stand-in for net.minecraft.nbt.Tag (Minecraft): any NBT value that a CompoundTag can hold. */
public interface Tag extends Serializable {
}
