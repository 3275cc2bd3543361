package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft): goals with their priorities. */
public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();

    public void m_25352_(int priority, Goal goal) {
        this.goals.put(goal, priority);
    }
}
