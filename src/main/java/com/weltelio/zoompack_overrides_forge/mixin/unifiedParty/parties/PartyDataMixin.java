/*
 * Replaces the Parties mod's member removal with its own sequence. It removes the member from the
 * list, announces the leave, clears the player's party data, notifies the remaining members, drops
 * tracking both ways and reassigns the leader if needed. The party is kept even when one member or
 * none remains, since this code never disbands it.
 */
package com.weltelio.zoompack_overrides_forge.mixin.unifiedParty.parties;

import io.sedu.mc.parties.Parties;
import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.api.helper.PlayerAPI;
import io.sedu.mc.parties.data.PartyData;
import io.sedu.mc.parties.data.ServerPlayerData;
import io.sedu.mc.parties.network.ServerPacketHelper;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PartyData.class)
public class PartyDataMixin {
    @Shadow
    @Final
    private UUID partyId;
    @Shadow
    @Final
    private ArrayList<UUID> party;
    @Shadow
    private UUID leader;

    @Inject(method = "removeMember", at = @At("HEAD"), remap = false, cancellable = true)
    private void disableAutoDisband(UUID removedMember, boolean wasKicked, CallbackInfo ci) {
        // A member not in the list is only logged; every later step still runs for that UUID.
        if (!this.party.remove(removedMember)) Parties.LOGGER.error(" Error removing a party member from party!");

        // Posted after the list removal, so listeners see the party without the leaving member.
        MinecraftForge.EVENT_BUS.post(new PartyEvent.Leave(this.partyId, removedMember));
        PlayerAPI.getPlayer(removedMember, ServerPlayerData::removeParty);
        // Sent to the updated list, which no longer holds the removed member.
        ServerPacketHelper.sendRemoveMember(removedMember, this.party, wasKicked);

        // Each remaining member and the leaver stop tracking each other, so both directions are
        // cleared.
        this.party.forEach(id -> {
            ServerPlayerData.removeTracker(removedMember, id);
            ServerPlayerData.removeTracker(id, removedMember);
        });

        // A lone survivor always becomes leader, e.g. [A, B] with leader A: if B leaves, the list
        // is [A] and the leader stays A.
        if (this.party.size() == 1) {
            this.leader = this.party.get(0);
        }

        // Update the party leader, if the member was the leader of the party and anyone is left
        if (this.leader.equals(removedMember) && !this.party.isEmpty()) {
            // E.g. [A, B, C] with leader B: removing B leaves [A, C], so A takes over; if the list
            // is empty, the leader field keeps the removed UUID.
            this.leader = this.party.get(0);
        }
        // Cancelling here stops the original removeMember from running after this replacement.
        ci.cancel();
    }
}
