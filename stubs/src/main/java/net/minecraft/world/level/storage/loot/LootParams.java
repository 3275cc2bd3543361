package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Stand-in for net.minecraft.world.level.storage.loot.LootParams (Minecraft): what a loot roll knows about its context, and its luck. */
public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    public float m_287244_() {
        return luck;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public Builder m_287239_(float luck) {
            this.luck = luck;
            return this;
        }

        /** Fails when a parameter the set requires is missing. */
        public LootParams m_287235_(LootContextParamSet set) {
            // Checks only the required parameters; Minecraft also throws for parameters the set
            // does not allow.
            for (LootContextParam<?> required : set.m_81394_())
                if (!params.containsKey(required)) throw new IllegalArgumentException("Missing required parameter " + required);
            return new LootParams(level, params, luck);
        }
    }
}
