package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import net.minecraft.nbt.CompoundTag;

/** Stand-in for net.minecraft.world.level.saveddata.SavedData (Minecraft): data kept in a level's data storage. */
public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        dirty = true;
    }

    public boolean m_77764_() {
        return dirty;
    }

    /** Writes this data to the file and marks it clean. */
    public void m_77757_(File file) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Java serialization here, not Minecraft's compressed NBT file.
            out.writeObject(m_7176_(new CompoundTag()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dirty = false;
    }
}
