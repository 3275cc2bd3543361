package net.minecraftforge.common.util;

/** Stand-in for net.minecraftforge.common.util.FakePlayer (Forge). */
public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
}
