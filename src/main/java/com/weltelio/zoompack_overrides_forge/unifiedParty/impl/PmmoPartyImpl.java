/*
 * Mirrors unified parties into PMMO by writing integer party indices straight into the shared
 * PmmoPartyUtilsAccessor.playerToPartyMap, where two players share a party exactly when they map
 * to the same integer. Creation is handed to PartyUtils.createParty, while adding, leaving,
 * disbanding and the online rebuild all edit the map directly.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty.impl;

import com.weltelio.zoompack_overrides_forge.unifiedParty.IUnifiedParty;
import com.weltelio.zoompack_overrides_forge.unifiedParty.UnifiedPartyEvent;

import harmonised.pmmo.features.party.PartyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PmmoPartyImpl implements IUnifiedParty {

    private final List<UUID> createdParties = new ArrayList<>();


    /**
     * The next index that onPlayerOnline hands out; it starts at 0 for each new instance and only
     * grows.
     */
    private int partyIndex = 0;

    @Override
    public void createParty(UnifiedPartyEvent event) {
        ServerPlayer player = event.source();
        PartyUtils.createParty(player);
    }

    @Override
    public void addPlayer(UnifiedPartyEvent event) {
        ServerPlayer inviter = event.source();
        ServerPlayer invitee = event.target();
        if(inviter == null || invitee == null) {
            return;
        }
        Integer inviterPartyId = PmmoPartyUtilsAccessor.playerToPartyMap.get(inviter.m_20148_());
        // The invitee takes the inviter's index, and that alone puts them in the same party in
        // this map.
        PmmoPartyUtilsAccessor.playerToPartyMap.put(invitee.m_20148_(), inviterPartyId);
    }

    @Override
    public void transferLeader(UnifiedPartyEvent event) {

    }

    @Override
    public void disbandParty(UnifiedPartyEvent event) {
        ServerPlayer disbander = event.source();
        Integer disbanderPartyId = PmmoPartyUtilsAccessor.playerToPartyMap.get(disbander.m_20148_());
        // Disbanding removes the entry of every player who holds the disbander's index, the
        // disbander included.
        for (Map.Entry<UUID, Integer> kv : PmmoPartyUtilsAccessor.playerToPartyMap.entrySet()) {
            if (Objects.equals(kv.getValue(), disbanderPartyId)) {
                PmmoPartyUtilsAccessor.playerToPartyMap.remove(kv.getKey());
            }
        }
    }

    @Override
    public void leaveParty(UnifiedPartyEvent event) {
        ServerPlayer leaver = event.source();
        PmmoPartyUtilsAccessor.playerToPartyMap.remove(leaver.m_20148_());
    }

    @Override
    public void onPlayerOnline(UnifiedPartyEvent event) {
        ServerPlayer player = event.source();
        UPStorage.PartyData team = event.dataSource();
        // Each stored party is mapped at most once per instance. For example, the first party seen
        // gets index 0 for all its members and partyIndex becomes 1, so the next party gets 1.
        if(createdParties.contains(team.partyId())) {
            return;
        }
        PartyUtils.isInParty(player);
        for (UUID member : team.members()) {
            PmmoPartyUtilsAccessor.playerToPartyMap.put(member, partyIndex);
        }
        partyIndex++;
        createdParties.add(team.partyId());
    }
}
