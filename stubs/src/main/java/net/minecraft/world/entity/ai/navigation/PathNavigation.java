package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft): the entity it heads for. */
public class PathNavigation {
    private Entity destination;

    public PathNavigation(Mob mob) {
    }

    /**
     * Always true; vanilla fails without a path.
     */
    public boolean m_5624_(Entity entity, double speed) {
        this.destination = entity;
        return true;
    }

    /** The entity it was last told to go to; null once stopped. */
    public Entity getDestination() {
        return this.destination;
    }

    public void m_26573_() {
        this.destination = null;
    }
}
