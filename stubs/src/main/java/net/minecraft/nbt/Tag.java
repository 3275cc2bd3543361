package net.minecraft.nbt;

/** Stand-in for net.minecraft.nbt.Tag (Minecraft): any NBT value that a CompoundTag can hold. */
public interface Tag {
}
