package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

/** Stand-in for net.minecraft.world.level.entity.EntityInLevelCallback (Minecraft). */
public interface EntityInLevelCallback {
    void m_142044_();

    void m_142472_(Entity.RemovalReason reason);
}
