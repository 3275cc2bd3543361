/*
 * Gates the Parties mod's handler for a member leaving a party. When the leaving player is found
 * as a server player and that player's scoreboard holds no teams, the handler is skipped; in every
 * other case it runs as normal.
 */
package com.weltelio.zoompack_overrides_forge.mixin.unifiedParty.parties;

import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.api.helper.PlayerAPI;
import io.sedu.mc.parties.events.PlayerEvents;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEvents.class)
public class PlayerEventsMixin {
    @Inject(method = "onPartyRemoveMember", at = @At("HEAD"), remap = false, cancellable = true)
    private static void checkIfInSbTeam(PartyEvent.Leave event, CallbackInfo ci) {
        UUID playerUUID = event.getPlayerId();
        ServerPlayer serverPlayer = PlayerAPI.getNormalServerPlayer(playerUUID);
        // If the lookup returns null, nothing is cancelled and the original handler runs.
        if (serverPlayer != null) {
            Scoreboard sb = serverPlayer.m_36329_();
            Collection<PlayerTeam> teams = sb.m_83491_();
            // Any team on the scoreboard, whether or not it relates to the party, lets the
            // original handler run.
            if (teams.isEmpty()) {
                ci.cancel();
            }
        }
    }
}
