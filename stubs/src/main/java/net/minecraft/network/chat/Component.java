package net.minecraft.network.chat;

/** Stand-in for net.minecraft.network.chat.Component (Minecraft). */
public interface Component {
    String getString();

    Style m_7383_();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
