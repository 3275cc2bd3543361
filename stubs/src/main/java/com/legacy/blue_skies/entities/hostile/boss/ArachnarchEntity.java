package com.legacy.blue_skies.entities.hostile.boss;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for com.legacy.blue_skies.entities.hostile.boss.ArachnarchEntity (Blue Skies): a spider boss that can cling to the ceiling. */
public class ArachnarchEntity extends LivingEntity {
    private boolean ceilingLocked;

    public boolean isCeilingLocked() {
        return ceilingLocked;
    }

    public void setCeilingLocked(boolean ceilingLocked) {
        this.ceilingLocked = ceilingLocked;
    }
}
