package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

/** Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft): a shader whose definition must exist; nothing is compiled. */
public class ShaderInstance {
    private final String name;
    private final VertexFormat vertexFormat;
    /** The GameTime uniform; the values set on it are recorded. */
    public final Uniform f_173319_ = new Uniform("GameTime");

    public ShaderInstance(ResourceProvider provider, ResourceLocation shaderLocation, VertexFormat vertexFormat) throws IOException {
        this.name = shaderLocation.toString();
        this.vertexFormat = vertexFormat;
        // Only checks that the definition exists; Minecraft also parses and compiles it.
        provider.m_215593_(new ResourceLocation(shaderLocation.m_135827_(), "shaders/core/" + shaderLocation.m_135815_() + ".json"));
    }

    public String m_173365_() {
        return name;
    }

    @Override
    public String toString() {
        return name + "(" + vertexFormat + ")";
    }
}
