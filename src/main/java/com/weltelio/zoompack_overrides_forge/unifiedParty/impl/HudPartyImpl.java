/*
 * Mirrors unified party actions onto the Parties mod's own parties through PartyHelper and
 * TeamUtil, calling m_77762_ on PartySaveData after each change. Because Parties keeps its own
 * party ids, disbanding looks up the disbander's current Parties id instead of using the unified
 * one. When a member of a stored party comes online, onPlayerOnline rebuilds that party. The
 * online player starts a new Parties party at once, and each other member is queued in
 * EventListener.executeOnPlayerLogin to join when that member next logs in. createdParties is held
 * only in memory and stops the same instance from rebuilding a party twice.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty.impl;

import com.weltelio.zoompack_overrides_forge.unifiedParty.EventListener;
import com.weltelio.zoompack_overrides_forge.unifiedParty.IUnifiedParty;
import com.weltelio.zoompack_overrides_forge.unifiedParty.UnifiedPartyEvent;

import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.data.PartyData;
import io.sedu.mc.parties.data.PartyHelper;
import io.sedu.mc.parties.data.PartySaveData;
import io.sedu.mc.parties.data.ServerPlayerData;
import io.sedu.mc.parties.teams.TeamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;

public class HudPartyImpl implements IUnifiedParty{

    /**
     * Unified party ids that onPlayerOnline has already rebuilt; they last only as long as this
     * object, and nothing here removes them.
     */
    private final List<UUID> createdParties = new ArrayList<>();

    @Override
    public void createParty(UnifiedPartyEvent event) {
        ServerPlayer player = event.source();
        UUID team = event.partyId();
        TeamUtil.createTeam(team, player.m_20148_());
        PartySaveData.get().m_77762_();
    }

    @Override
    public void addPlayer(UnifiedPartyEvent event) {
        ServerPlayer inviter = event.source();
        ServerPlayer invitee = event.target();
        // Either player may be absent from the event; the call then does nothing and nothing is
        // saved.
        if(inviter == null || invitee == null) {
            return;
        }
        // Calls questionPlayer and then at once acceptInvite for the invitee, so the join needs no
        // action from either player; the two messages below tell both players so.
        PartyHelper.questionPlayer(inviter.m_20148_(), invitee.m_20148_());
        PartyHelper.acceptInvite(invitee.m_20148_());
        inviter.m_213846_(
                Component.m_237113_(
                        "This is an automated operation, there is no need to do anything.")
        );
        invitee.m_213846_(
                Component.m_237113_(
                        "You have been automatically added to the party. There is no need to accept the invite.")
        );
        PartySaveData.get().m_77762_();
    }

    @Override
    public void transferLeader(UnifiedPartyEvent event) {
        ServerPlayer newLeader = event.target();
        PartyHelper.giveLeader(newLeader.m_20148_());
        PartySaveData.get().m_77762_();
    }

    @Override
    public void disbandParty(UnifiedPartyEvent event) {
        // The disbander's own party: Parties gives its parties their own ids, not the unified one.
        UUID team = ServerPlayerData.playerList.get(event.source().m_20148_()).getPartyId();
        // Every known player whose Parties id equals the disbander's leaves, the disbander
        // included; the hasParty check comes first, so players without a party never reach
        // leaveParty, whatever id they report.
        ServerPlayerData.playerList.forEach((uuid, playerData) -> {
            if(!playerData.hasParty()) {
                return;
            }
            if (!Objects.equals(playerData.getPartyId(), team)) {
                return;
            }
            PartyHelper.leaveParty(uuid);
        });
        PartySaveData.get().m_77762_();
    }

    @Override
    public void leaveParty(UnifiedPartyEvent event) {
        ServerPlayer leaver = event.source();
        PartyHelper.leaveParty(leaver.m_20148_());
        PartySaveData.get().m_77762_();
    }

    @Override
    public void onPlayerOnline(UnifiedPartyEvent event) {
        ServerPlayer player = event.source();
        UPStorage.PartyData team = event.dataSource();
        // A party this instance has already rebuilt is skipped, so a second member coming online
        // does not make a duplicate Parties party.
        if(createdParties.contains(team.partyId())) {
            return;
        }
        // The new party is built from the online player's UUID; that player gets no giveLeader
        // call here, and only the stored leader among the other members is promoted later.
        PartyData party = new PartyData(player.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PartyEvent.Online(party.getId(), event.source().m_20148_()));
        ArrayList<UUID> allMembers = team.members();
        for(UUID member : allMembers) {
            // if the member is the player, skip
            if(member.equals(player.m_20148_())) {
                continue;
            }
            // Deferred until the member logs in, since an offline member has no player to work with.
            EventListener.executeOnPlayerLogin.put(member, (p) -> {
                party.addMember(member);
                MinecraftForge.EVENT_BUS.post(new PartyEvent.Join(party.getId(), member));
                TeamUtil.addTeamMember(party.getId(), member);
                // Leadership passes only when the member now joining is the stored leader.
                if(member.equals(team.leader())){
                    PartyHelper.giveLeader(member);
                }
            });

        }
        // The party is recorded as soon as the callbacks are queued, not when the members actually
        // join.
        createdParties.add(team.partyId());
    }


}
