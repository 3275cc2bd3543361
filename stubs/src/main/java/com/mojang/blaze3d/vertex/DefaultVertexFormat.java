package com.mojang.blaze3d.vertex;

/** Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat (Mojang). */
public class DefaultVertexFormat {
    /** The entity layout: position, color, texture, overlay, light and normal. */
    public static final VertexFormat f_85812_ = new VertexFormat("entity");
}
