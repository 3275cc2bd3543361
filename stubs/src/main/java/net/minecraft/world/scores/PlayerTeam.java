package net.minecraft.world.scores;

/** Stand-in for net.minecraft.world.scores.PlayerTeam (Minecraft). */
public class PlayerTeam {
}
