package com.mojang.blaze3d.vertex;

/** Stand-in for com.mojang.blaze3d.vertex.VertexFormat (Mojang): a named vertex layout. */
public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for com.mojang.blaze3d.vertex.VertexFormat.Mode (Mojang). */
    public enum Mode {
        QUADS
    }
}
