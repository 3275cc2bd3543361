package net.minecraft.world.level.levelgen.structure;

/** Stand-in for net.minecraft.world.level.levelgen.structure.Structure (Minecraft). */
public class Structure {
}
