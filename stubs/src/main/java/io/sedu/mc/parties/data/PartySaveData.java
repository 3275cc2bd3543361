package io.sedu.mc.parties.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Stand-in for io.sedu.mc.parties.data.PartySaveData (Parties mod): the saved data marked dirty after changes. */
public class PartySaveData extends SavedData {
    private static final PartySaveData INSTANCE = new PartySaveData();

    public static PartySaveData get() {
        return INSTANCE;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        return tag;
    }
}
