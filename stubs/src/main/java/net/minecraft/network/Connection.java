package net.minecraft.network;

/** Stand-in for net.minecraft.network.Connection (Minecraft): in memory (integrated server) or remote. */
public class Connection {
    private final boolean memory;

    public Connection(boolean memory) {
        this.memory = memory;
    }

    public boolean m_129531_() {
        return memory;
    }
}
