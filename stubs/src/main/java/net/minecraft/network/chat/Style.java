package net.minecraft.network.chat;

/** Stand-in for net.minecraft.network.chat.Style (Minecraft): a text's color and formatting, kept as an opaque value. */
public class Style {
    public static final Style f_131099_ = new Style();
}
