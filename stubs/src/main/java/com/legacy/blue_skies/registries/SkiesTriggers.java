package com.legacy.blue_skies.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for com.legacy.blue_skies.registries.SkiesTriggers (Blue Skies): advancement triggers for special boss kills. */
public class SkiesTriggers {
    public static final Trigger SPECIAL_CRUSHER_KILL = new Trigger();
    public static final Trigger SPECIAL_ARACHNARCH_KILL = new Trigger();

    /** A trigger that records each player it fired for. */
    public static class Trigger {
        public final List<ServerPlayer> triggered = new ArrayList<>();

        public void trigger(ServerPlayer player) {
            triggered.add(player);
        }
    }
}
