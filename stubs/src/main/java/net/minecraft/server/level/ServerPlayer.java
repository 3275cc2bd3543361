package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;

/** Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft). */
public class ServerPlayer extends Player {
    /** System messages this player received, in order. */
    private final List<Component> messages = new ArrayList<>();

    private ServerStatsCounter stats = new ServerStatsCounter();

    public List<Component> getMessages() {
        return this.messages;
    }

    public void m_213846_(Component message) {
        this.messages.add(message);
    }

    /** Takes over from the player this one replaces on respawn: its id and, as the player list hands them out by id, its stats. */
    public void m_9015_(ServerPlayer that, boolean keepEverything) {
        // keepEverything is ignored here; Minecraft uses it to choose what carries over.
        this.m_20084_(that.m_20148_());
        this.stats = that.stats;
    }

    public ServerStatsCounter m_8951_() {
        return this.stats;
    }

    /** Adds one to a custom stat. */
    public void m_36220_(ResourceLocation stat) {
        m_36222_(stat, 1);
    }

    /** Adds an amount to a custom stat. */
    public void m_36222_(ResourceLocation stat, int amount) {
        this.stats.m_13023_(this, Stats.f_12988_.m_12902_(stat), amount);
    }
}
