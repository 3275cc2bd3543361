/*
 * Replaces Core.awardXP, splitting party XP by skill level. The XP map is group-processed and
 * scaled by skill modifiers, then credited whole to a lone player or, for larger lists, boosted by
 * the party bonus and divided among eligible members in proportion to their level in each skill.
 * The target method is always cancelled.
 */
package com.weltelio.zoompack_overrides_forge.mixin.pmmo;

import harmonised.pmmo.api.APIUtils;
import harmonised.pmmo.config.Config;
import harmonised.pmmo.core.Core;
import harmonised.pmmo.core.CoreUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.FakePlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin (Core.class)
public class ShareXpMixin {

    @Inject(method = "awardXP", at = @At("HEAD"), cancellable = true, remap = false)
    private void reworkXp(List<ServerPlayer> players, Map<String, Long> xpValues, CallbackInfo ci) {
        Core core = (Core) (Object) this;

        CoreUtils.processSkillGroupXP(xpValues);
        // Iterating a copy lets the loop write scaled values back into xpValues; a skill without
        // its own modifier uses the global one, e.g. 10 XP at 1.5 becomes 15, truncated by the
        // long cast.
        new HashMap<>(xpValues).forEach((skill, value) ->
                xpValues.put(skill,
                        (long)(value * Config.SKILL_MODIFIERS.get().getOrDefault(skill, Config.GLOBAL_MODIFIER.get())))
        );
        if(players.size() == 1) {
            for(Map.Entry<String, Long> award : xpValues.entrySet()) {
                long xpAward = award.getValue();
                core.getData().setXpDiff(players.get(0).m_20148_(), award.getKey(), xpAward / players.size());
            }
        } else {
            for(Map.Entry<String, Long> award : xpValues.entrySet()) {
                int totalLevelsInParty = 0;
                HashMap<Player, Integer> levels = new HashMap<>();
                for(ServerPlayer player : players) {
                    if(player instanceof FakePlayer)
                        continue;
                    if(player.m_21224_())
                        continue;
                    int level = APIUtils.getLevel(award.getKey(), player);
                    // A level of 0 counts as 1, so such a player still gets a nonzero share of the
                    // award.
                    if( level == 0) {
                        level = 1;
                    }
                    if( level == -1 )
                        continue;
                    totalLevelsInParty += level;
                    levels.put(player, level);
                }
                for(ServerPlayer player : players) {
                    long xpAward = (long)(award.getValue() * Config.PARTY_BONUS.get());
                    Integer playerLevel = levels.get(player);
                    if(playerLevel == null)
                        continue;
                    // Example: levels 3 and 1, award 100, party bonus 1.5: xpAward is 150, shares
                    // 0.75 and 0.25, giving 112 and 37 after truncation. Players skipped above
                    // have no entry in levels and get nothing, and an empty list takes this branch
                    // and awards nothing.
                    double contribution = (double) playerLevel / totalLevelsInParty;
                    xpAward = (long) (xpAward * contribution);
                    core.getData().setXpDiff(player.m_20148_(), award.getKey(), xpAward);
                }
            }
        }
        ci.cancel();
    }
}
