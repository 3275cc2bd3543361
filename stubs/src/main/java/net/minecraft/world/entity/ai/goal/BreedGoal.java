package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.animal.Animal;

/** Stand-in for net.minecraft.world.entity.ai.goal.BreedGoal (Minecraft): an animal goes to a partner and breeds. */
public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    @Nullable
    protected Animal f_25115_;
    private int loveTime;

    public BreedGoal(Animal animal) {
        this.f_25113_ = animal;
    }

    /** The partner the goal found nearby. */
    public void setPartner(Animal partner) {
        this.f_25115_ = partner;
    }

    /** After 60 ticks together with a partner the pair breeds. */
    public void tick() {
        if (f_25115_ == null) return;
        loveTime++;
        if (loveTime >= 60) {
            this.breed();
        }
    }

    /**
     * Only resets the timer; vanilla spawns the young.
     */
    protected void breed() {
        loveTime = 0;
    }
}
