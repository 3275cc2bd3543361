/*
 * Pairs a player UUID with a millisecond timestamp and converts it to and from a CompoundTag. The
 * two conversions use the same "uuid" and "timestamp" keys, so SpawnerHelper can keep these pairs
 * in a ListTag.
 */
package com.weltelio.zoompack_overrides_forge.spawner;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public record UserTimestampKV(UUID uuid, long timestamp) {

    public static CompoundTag toCompound(UserTimestampKV entry) {
        CompoundTag compound = new CompoundTag();
        compound.m_128362_("uuid", entry.uuid);
        compound.m_128356_("timestamp", entry.timestamp);
        return compound;
    }

    public static UserTimestampKV fromCompound(CompoundTag tag) {
        UUID uuid = tag.m_128342_("uuid");
        long timestamp = tag.m_128454_("timestamp");
        return new UserTimestampKV(uuid, timestamp);
    }

}
