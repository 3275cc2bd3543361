package net.salju.trialstowers.block;

import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for net.salju.trialstowers.block.TrialSpawnerEntity (Trials Towers): the trial spawner's block entity. */
public class TrialSpawnerEntity extends BlockEntity {
    public int updates;

    /** Refreshes the spawner block after its state changed; the stand-in counts them in updates. */
    public void updateBlock() {
        updates++;
    }
}
