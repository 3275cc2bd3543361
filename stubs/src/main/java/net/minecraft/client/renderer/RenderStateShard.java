package net.minecraft.client.renderer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for net.minecraft.client.renderer.RenderStateShard (Minecraft): a named piece of render state; no GL state is set. */
public abstract class RenderStateShard {
    /**
     * Minecraft defines several shards of each of these kinds, such as cull on and off. This stub
     * has one of each, so a builder call can't show which setting was meant.
     */
    protected static final TransparencyStateShard f_110137_ = new TransparencyStateShard("transparency");
    protected static final CullStateShard f_110110_ = new CullStateShard("no_cull");
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard("lightmap");
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard("overlay");
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard("write_mask");
    protected static final DepthTestStateShard f_110112_ = new DepthTestStateShard("depth_test");

    protected final String name;
    protected final Runnable setupState;
    protected final Runnable clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.ShaderStateShard (Minecraft). */
    public static class ShaderStateShard extends RenderStateShard {
        /** Resolved when drawn, so a shader set later is still used. */
        public final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> {}, () -> {});
            this.shader = shader;
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.TextureStateShard (Minecraft). */
    public static class TextureStateShard extends RenderStateShard {
        public final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            // Blur and mipmap only go into the name here. Minecraft applies them as the texture's
            // filter when the shard is set up.
            super("texture[" + texture + ", blur=" + blur + ", mipmap=" + mipmap + "]", () -> {}, () -> {});
            this.texture = texture;
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.TransparencyStateShard (Minecraft). */
    public static class TransparencyStateShard extends RenderStateShard {
        TransparencyStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.CullStateShard (Minecraft). */
    public static class CullStateShard extends RenderStateShard {
        CullStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.LightmapStateShard (Minecraft). */
    public static class LightmapStateShard extends RenderStateShard {
        LightmapStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.OverlayStateShard (Minecraft). */
    public static class OverlayStateShard extends RenderStateShard {
        OverlayStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.WriteMaskStateShard (Minecraft). */
    public static class WriteMaskStateShard extends RenderStateShard {
        WriteMaskStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderStateShard.DepthTestStateShard (Minecraft). */
    public static class DepthTestStateShard extends RenderStateShard {
        DepthTestStateShard(String name) {
            super(name, () -> {}, () -> {});
        }
    }
}
