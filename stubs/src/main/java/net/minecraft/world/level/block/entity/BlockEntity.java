package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft, with Forge's persistent data). */
public class BlockEntity {
    private CompoundTag persistentData;

    /** Forge: data other mods keep on this block entity, created on first use. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }
}
