package net.minecraft.client.renderer.culling;

/** Stand-in for net.minecraft.client.renderer.culling.Frustum (Minecraft): the camera's view volume; nothing is tested against it yet. */
public class Frustum {
}
