package net.minecraft.world.entity;

/** Stand-in for net.minecraft.world.entity.EquipmentSlot (Minecraft): the hand and armor slots. */
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
