package net.minecraft.client.renderer.texture;

/** Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (Minecraft). */
public class OverlayTexture {
    /** Packed overlay coordinates (u 0, v 10) meaning no hurt or flash tint. */
    public static final int f_118083_ = 10 << 16;
}
