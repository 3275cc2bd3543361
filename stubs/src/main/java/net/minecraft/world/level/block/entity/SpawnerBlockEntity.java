package net.minecraft.world.level.block.entity;

/** Stand-in for net.minecraft.world.level.block.entity.SpawnerBlockEntity (Minecraft): a mob spawner's block entity. */
public class SpawnerBlockEntity extends BlockEntity {
}
