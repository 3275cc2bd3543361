package net.minecraft.world.entity.vehicle;

/** Stand-in for net.minecraft.world.entity.vehicle.Boat (Minecraft). */
public class Boat extends net.minecraft.world.entity.Entity {
}
