package net.minecraft.server.level;

/** Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft). */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /** System messages this player received, in order. */
    private final java.util.List<net.minecraft.network.chat.Component> messages = new java.util.ArrayList<>();

    public void m_213846_(net.minecraft.network.chat.Component message) {
        this.messages.add(message);
    }

    private final net.minecraft.stats.ServerStatsCounter stats = new net.minecraft.stats.ServerStatsCounter();

    public net.minecraft.stats.ServerStatsCounter m_8951_() {
        return this.stats;
    }

    /** Adds one to a custom stat. */
    public void m_36220_(net.minecraft.resources.ResourceLocation stat) {
        m_36222_(stat, 1);
    }

    /** Adds an amount to a custom stat. */
    public void m_36222_(net.minecraft.resources.ResourceLocation stat, int amount) {
        this.stats.m_13023_(this, net.minecraft.stats.Stats.f_12988_.m_12902_(stat), amount);
    }
}
