/*
 * Builds and caches one render type per aura id and keeps the shader stored for each id. The
 * render type's shader shard reads the shader map whenever it is applied, so a shader stored with
 * setShaderInstance after the render type is built is still used. IS_RENDERING is a global flag
 * that callers raise around aura drawing.
 */
package com.weltelio.zoompack_overrides_forge.aura.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class AuraRenderTypes extends RenderType {
    public static boolean IS_RENDERING = false;
    public static final int MAX_DISTANCE = 30;
    /**
     * Keyed by aura id. getRenderType fills it on the first request for an id.
     */
    private static Map<String, RenderType> _renderTypes = new HashMap<>();
    private static Map<String, ShaderInstance> _shaders = new HashMap<>();

    public static ShaderInstance getShaderInstance(String id) {
        // Returns null for an id that has no shader stored.
        if (_shaders.containsKey(id))
            return _shaders.get(id);
        return null;
    }

    public static void setShaderInstance(String id, ShaderInstance shader) {
        _shaders.put(id, shader);
    }


    public static RenderType getRenderType(ZoompackOverridesConfig.AuraEntry config) {
        // The cache is keyed by id only, so a later entry with the same id but a different texture
        // still gets the first render type.
        if (_renderTypes.containsKey(config.id()))
            return _renderTypes.get(config.id());
        // Named "effect_" plus the id, so an id of glow gives effect_glow. It draws quads with a
        // buffer size of 256 and takes its texture from the entry's textureLocation.
        RenderType.CompositeRenderType renderType = RenderType.m_173215_("effect_" + config.id(),
                DefaultVertexFormat.f_85812_,
                VertexFormat.Mode.QUADS,
                256,
                false,
                false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(new RenderStateShard.ShaderStateShard(() -> {
                            return getShaderInstance(config.id());
                        }))
                        .m_173290_(new RenderStateShard.TextureStateShard(new ResourceLocation(config.textureLocation()), true, false))
                        .m_110685_(RenderStateShard.f_110137_)
                        .m_110661_(f_110110_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110687_(f_110115_)
                        .m_110663_(f_110112_)
                        .m_110691_(false));
        _renderTypes.put(config.id(), renderType);
        return renderType;
    }

    /**
     * Only forwards to RenderType. Extending RenderType lets this class refer to RenderType's
     * protected state fields unqualified, as getRenderType does.
     */
    public AuraRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean useDelegate, boolean needsSorts, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, useDelegate, needsSorts, setupState, clearState);
    }
}
