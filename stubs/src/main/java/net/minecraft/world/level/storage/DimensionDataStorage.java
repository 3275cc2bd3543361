package net.minecraft.world.level.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Stand-in for net.minecraft.world.level.storage.DimensionDataStorage (Minecraft): a level's saved data by key, kept in memory or in a folder. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** The folder the data is saved in and read back from, as key.dat files; null keeps it in memory only. */
    public File folder;

    /** The data stored under key, read from its file when there is one, else made by create. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String key) {
        return (T) cache.computeIfAbsent(key, k -> {
            File file = folder == null ? null : new File(folder, k + ".dat");
            if (file == null || !file.exists()) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // Reads Java serialization here, not Minecraft's NBT files.
                return load.apply((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Writes each changed data to its file in the folder. */
    public void m_78151_() {
        folder.mkdirs();
        cache.forEach((key, data) -> {
            if (data.m_77764_()) data.m_77757_(new File(folder, key + ".dat"));
        });
    }
}
