package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (Minecraft): the vanilla kinds of loot roll. */
public class LootContextParamSets {
    /** Fishing needs where the hook is and the rod used. */
    public static final LootContextParamSet f_81414_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81463_));
}
