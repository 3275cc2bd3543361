package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Stand-in for net.minecraft.world.entity.ai.control.LookControl (Minecraft): what the mob looks at. */
public class LookControl {
    protected Entity lookAt;

    public LookControl(Mob mob) {
    }

    public Entity getLookAt() {
        return this.lookAt;
    }

    /**
     * Keeps the entity; Minecraft stores its eye position.
     */
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.lookAt = entity;
    }
}
