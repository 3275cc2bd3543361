/*
 * Makes PMMO party invites join at once and shares PMMO's player-to-party map. Its static
 * initializer publishes the map to an accessor class, and an invite from a player already in a
 * party maps the invitee straight to that party.
 */
package com.weltelio.zoompack_overrides_forge.mixin.unifiedParty.pmmo;

import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.PmmoPartyUtilsAccessor;

import harmonised.pmmo.features.party.PartyUtils;

import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PartyUtils.class)
public class PartyUtilsMixin {

    @Shadow @Final private static Map<UUID, Integer> playerToPartyMap;

    @Inject(method = "inviteToParty", at = @At("HEAD"), remap = false, cancellable = true)
    private static void autoAccept(Player member, Player invitee, CallbackInfo ci) {
        // With a null player, nothing is cancelled and the original invite logic runs.
        if (member == null || invitee == null) {
            return;
        }
        Integer partyId = playerToPartyMap.get(member.m_20148_());
        // An inviter without a party also falls through to the original method; otherwise the
        // invitee's UUID is mapped to the inviter's party id, replacing any earlier entry, and the
        // original invite is skipped.
        if (partyId != null) {
            playerToPartyMap.put(invitee.m_20148_(), partyId);
            ci.cancel();
        }
    }


    /**
     * Runs once the class's static initializer has set the map, so the accessor receives the same
     * map instance that PartyUtils uses.
     */
    @Inject(method = "<clinit>", at = @At("RETURN"), remap = false)
    private static void init(CallbackInfo ci) {
        PmmoPartyUtilsAccessor.playerToPartyMap = playerToPartyMap;
    }
}
