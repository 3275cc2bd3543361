package net.minecraft.world.entity.ai.goal;

/** Stand-in for net.minecraft.world.entity.ai.goal.Goal (Minecraft). */
public abstract class Goal {
    public boolean m_8036_() {
        return false;
    }

    public void m_8056_() {
    }

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8037_() {
    }

    /**
     * Minecraft halves this unless it updates every tick.
     */
    protected int m_183277_(int ticks) {
        return ticks;
    }
}
