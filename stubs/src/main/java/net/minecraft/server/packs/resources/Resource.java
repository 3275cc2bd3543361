package net.minecraft.server.packs.resources;

/** Stand-in for net.minecraft.server.packs.resources.Resource (Minecraft): a found resource; its content is not read. */
public class Resource {
}
