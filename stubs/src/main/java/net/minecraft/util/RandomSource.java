package net.minecraft.util;

import java.util.Random;

/** Stand-in for net.minecraft.util.RandomSource (Minecraft). */
public interface RandomSource {
    int m_188503_(int bound);

    static RandomSource m_216327_() {
        return new Random()::nextInt;
    }
}
