package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for net.minecraftforge.common.util.FakePlayer (Forge). */
public class FakePlayer extends ServerPlayer {
}
