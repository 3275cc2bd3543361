package net.minecraft.network.protocol;

import java.util.concurrent.Executor;

/** Stand-in for net.minecraft.network.protocol.PacketUtils (Minecraft). */
public class PacketUtils {
    /** Makes sure the packet is handled on the executor's thread; the stand-in host handles packets on its main thread already. */
    public static <T> void m_131363_(Packet<T> packet, T listener, Executor executor) {
    }
}
