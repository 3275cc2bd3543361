package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.client.renderer.RenderType (Minecraft): a named render state; no vertex layout is kept. */
public class RenderType extends RenderStateShard {
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    /** Stand-in for net.minecraft.client.renderer.RenderType.CompositeRenderType (Minecraft). */
    public static final class CompositeRenderType extends RenderType {
        public final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
            this.state = state;
        }
    }

    /** Stand-in for net.minecraft.client.renderer.RenderType.CompositeState (Minecraft): the shards of a render type. */
    public static final class CompositeState {
        public final List<RenderStateShard> shards;

        CompositeState(List<RenderStateShard> shards) {
            this.shards = List.copyOf(shards);
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        /** Stand-in for net.minecraft.client.renderer.RenderType.CompositeState.CompositeStateBuilder (Minecraft). */
        public static class CompositeStateBuilder {
            private final List<RenderStateShard> shards = new ArrayList<>();

            /**
             * Minecraft's builder keeps one slot per kind, so a second call replaces the first and
             * unset kinds take defaults. Here shards pile up in call order, and only the ones set
             * are listed.
             */
            private CompositeStateBuilder add(RenderStateShard shard) {
                shards.add(shard);
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                return add(shader);
            }

            public CompositeStateBuilder m_173290_(TextureStateShard texture) {
                return add(texture);
            }

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                return add(transparency);
            }

            public CompositeStateBuilder m_110661_(CullStateShard cull) {
                return add(cull);
            }

            public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) {
                return add(lightmap);
            }

            public CompositeStateBuilder m_110677_(OverlayStateShard overlay) {
                return add(overlay);
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                return add(writeMask);
            }

            public CompositeStateBuilder m_110663_(DepthTestStateShard depthTest) {
                return add(depthTest);
            }

            /**
             * The outline flag is ignored here. Minecraft uses it to choose the type's outline
             * property.
             */
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(shards);
            }
        }
    }
}
