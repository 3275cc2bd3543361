/*
 * Entity condition that holds only for players whose pmmo level in the configured skill passes the
 * configured comparison; every other entity gets false.
 */
package com.weltelio.zoompack_overrides_forge.apoli;

import harmonised.pmmo.api.APIUtils;

import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PmmoSkillCondition extends EntityCondition<PmmoSkillComparisonConfiguration> {

    /**
     * Protected, yet reachable from ApoliHooks in the same package, which registers it through
     * PmmoSkillCondition::new.
     */
    protected PmmoSkillCondition() {
        super(PmmoSkillComparisonConfiguration.CODEC);
    }

    @Override
    public boolean check(PmmoSkillComparisonConfiguration comparisonConfiguration, Entity entity) {
        if (entity instanceof Player player) {
            int skillLevel = APIUtils.getLevel(comparisonConfiguration.skill(), player);
            return comparisonConfiguration.comparison().check(skillLevel);
        }
        return false;
    }

}
