package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in for net.minecraft.client.gui.Font (Minecraft): text measuring, every character 6 pixels wide. */
public class Font {
    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
