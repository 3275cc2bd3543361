package net.minecraft.world.entity.ai.targeting;

/** Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft). */
public class TargetingConditions {
}
