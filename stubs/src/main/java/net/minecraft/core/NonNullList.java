package net.minecraft.core;

/** Stand-in for net.minecraft.core.NonNullList (Minecraft). */
public class NonNullList<E> {
}
