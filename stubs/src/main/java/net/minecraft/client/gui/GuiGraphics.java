package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft): records what is drawn instead of drawing it. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() {
        return pose;
    }

    /** Records where the blit lands on screen under the current pose. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        float[] p = pose.current();
        drawn.add("blit " + texture + " " + (int) (p[0] + x * p[3]) + "," + (int) (p[1] + y * p[4]) + " " + (int) (width * p[3]) + "x" + (int) (height * p[4]));
    }

    /** The name the mod's AttributesGui mixin targets; m_280614_ is the name the mod calls. */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text.getString() + " " + x + "," + y + " #" + Integer.toHexString(color));
        return x + font.m_92852_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text, x, y, color, dropShadow);
    }
}
