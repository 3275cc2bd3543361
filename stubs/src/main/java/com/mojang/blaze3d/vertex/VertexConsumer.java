package com.mojang.blaze3d.vertex;

/** Stand-in for com.mojang.blaze3d.vertex.VertexConsumer (Mojang): a buffer a model draws into; the stand-in renders nothing. */
public interface VertexConsumer {
}
