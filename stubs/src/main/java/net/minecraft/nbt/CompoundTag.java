package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for net.minecraft.nbt.CompoundTag (Minecraft). */
public class CompoundTag implements Tag {
    /** Values by key: Integer, Long, String, UUID or a Tag. */
    private final Map<String, Object> tags = new HashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    public long m_128454_(String key) {
        // Only a Long counts; Minecraft reads any number here.
        return tags.get(key) instanceof Long l ? l : 0L;
    }

    /**
     * The list under the key when its elements are of the given type (10: compounds), else a new
     * empty list.
     */
    public ListTag m_128437_(String key, int type) {
        // Only type 10 is checked; Minecraft checks every type.
        if (tags.get(key) instanceof ListTag list
                && (type != 10 || list.stream().allMatch(t -> t instanceof CompoundTag))) {
            return list;
        }
        return new ListTag();
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    public void m_128362_(String key, UUID value) {
        tags.put(key, value);
    }

    public UUID m_128342_(String key) {
        return (UUID) tags.get(key);
    }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value) instanceof Tag old ? old : null;
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    /** The string under the key, or "" when absent or not a string. */
    public String m_128461_(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }
}
