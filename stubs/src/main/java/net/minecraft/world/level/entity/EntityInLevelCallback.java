package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

/** Stand-in for net.minecraft.world.level.entity.EntityInLevelCallback (Minecraft). */
public interface EntityInLevelCallback {
    /** The callback of an entity in no level: does nothing. */
    EntityInLevelCallback f_156799_ = new EntityInLevelCallback() {
        public void m_142044_() {
        }

        public void m_142472_(Entity.RemovalReason reason) {
        }
    };

    void m_142044_();

    void m_142472_(Entity.RemovalReason reason);
}
