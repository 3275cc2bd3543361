package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (Minecraft): the parameters a kind of loot roll requires. */
public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;

    public LootContextParamSet(Set<LootContextParam<?>> required) {
        this.required = required;
    }

    public Set<LootContextParam<?>> m_81394_() {
        return required;
    }
}
