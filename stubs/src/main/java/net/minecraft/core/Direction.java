package net.minecraft.core;

/** Stand-in for net.minecraft.core.Direction (Minecraft). */
public enum Direction {

}
