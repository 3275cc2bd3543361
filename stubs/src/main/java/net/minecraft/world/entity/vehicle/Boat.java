package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;

/** Stand-in for net.minecraft.world.entity.vehicle.Boat (Minecraft). */
public class Boat extends Entity {
}
