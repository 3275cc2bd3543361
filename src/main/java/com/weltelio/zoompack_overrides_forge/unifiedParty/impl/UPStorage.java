/*
 * Keeps the unified party list as world saved data and applies the unified party actions to it
 * directly. Each PartyData record holds a random party UUID, the leader and a member list that
 * starts with the creator. A party is found by scanning for the first record whose members contain
 * the player, so each player is expected to be in at most one party. Every change calls m_77762_,
 * and m_7176_ and load write and read the list as numbered compound tags. Only the leader can
 * transfer leadership or disband, and a leader who leaves removes the whole party.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty.impl;

import com.weltelio.zoompack_overrides_forge.unifiedParty.IUnifiedParty;
import com.weltelio.zoompack_overrides_forge.unifiedParty.IUnifiedStorage;
import com.weltelio.zoompack_overrides_forge.unifiedParty.UnifiedPartyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * An instance of the data storage that can be used depending on the currently implemented Party Mods
 */
public class UPStorage extends SavedData implements IUnifiedStorage, IUnifiedParty {

    /**
     * Records are immutable except for the members list, which is edited in place, so changing the
     * leader means replacing the record.
     */
    public record PartyData(UUID partyId, UUID leader, ArrayList<UUID> members) { }
    private List<PartyData> partyData;

    public UPStorage(MinecraftServer server, String key) {
        // The instance passes its own load and create as the two callbacks; both fill this
        // object's list and return this, and the list is then taken from whichever object comes
        // back.
        UPStorage data = server.m_129783_().m_8895_().m_164861_(this::load, this::create, key);
        partyData = data.partyData;
    }



    public UPStorage create(){
        partyData = new ArrayList<>();
        return this;
    }


    @Override
    public PartyData getByPlayer(ServerPlayer player) {
        if(isPlayerInParty(player)) {
            // Takes the first matching party; because isPlayerInParty has already checked, null is
            // returned only when the player is in no party.
            Optional<PartyData> possiblePartyData = partyData.stream().filter(p -> p.members.contains(player.m_20148_())).findFirst();
            return possiblePartyData.orElse(null);
        }
        return null;
    }

    @Override
    public boolean isPlayerInParty(ServerPlayer player) {
        return partyData.stream().anyMatch(p -> p.members.contains(player.m_20148_()));
    }


    /**
     * Writes partyDataSize and then one compound per party under party0, party1 and so on. For
     * example, two parties, the first with three members, give partyDataSize 2 and a party0
     * holding partyId, leader, membersSize 3 and member0 to member2. load reads this same layout
     * back.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        // save the size of the partyData list
        compoundTag.m_128405_("partyDataSize", partyData.size());
        for(int i = 0; i < partyData.size(); i++) {
            // for each party in the partyData list, create a new compound tag and put it in the parent compound tag
            PartyData party = partyData.get(i);
            CompoundTag partyCompound = new CompoundTag();
            partyCompound.m_128362_("partyId", party.partyId());
            partyCompound.m_128362_("leader", party.leader());
            partyCompound.m_128405_("membersSize", party.members().size());
            for(int j = 0; j < party.members().size(); j++) {
                partyCompound.m_128362_("member" + j, party.members().get(j));
            }
            compoundTag.m_128365_("party" + i, partyCompound);
        }
        return compoundTag;
    }

    public UPStorage load(CompoundTag compoundTag) {
        // load can run before create or the constructor has set the list, so it makes one here;
        // clearing then drops any earlier contents before reading.
        if(partyData == null) {
            partyData = new ArrayList<>();
        }
        partyData.clear();
        int partyDataSize = compoundTag.m_128451_("partyDataSize");
        for(int i = 0; i < partyDataSize; i++) {
            CompoundTag partyCompound = compoundTag.m_128469_("party" + i);
            UUID partyId = partyCompound.m_128342_("partyId");
            UUID leader = partyCompound.m_128342_("leader");
            ArrayList<UUID> members = new ArrayList<>();
            int membersSize = partyCompound.m_128451_("membersSize");
            for(int j = 0; j < membersSize; j++) {
                members.add(partyCompound.m_128342_("member" + j));
            }
            partyData.add(new PartyData(partyId, leader, members));
        }
        return this;
    }

    @Override
    public void createParty(UnifiedPartyEvent event) {
        // A player already in any party cannot create another; the creator becomes both the leader
        // and the first member.
        if(isPlayerInParty(event.source())) {
            return;
        }
        UUID partyId = UUID.randomUUID();
        PartyData partyData = new PartyData(partyId, event.source().m_20148_(), new ArrayList<>());
        partyData.members.add(event.source().m_20148_());
        this.partyData.add(partyData);
        m_77762_();
    }

    @Override
    public void addPlayer(UnifiedPartyEvent event) {
        // Only a player already in a party can add someone, and only a player in no party can be
        // added, which keeps each player in at most one party.
        if(!isPlayerInParty(event.source())) {
            return;
        }
        if(isPlayerInParty(event.target())) {
            return;
        }
        Optional<PartyData> possiblePartyData = partyData.stream().filter(p -> p.members.contains(event.source().m_20148_())).findFirst();
        if(possiblePartyData.isEmpty()) {
            return;
        }
        PartyData partyData = possiblePartyData.get();
        partyData.members.add(event.target().m_20148_());
        m_77762_();
    }

    @Override
    public void transferLeader(UnifiedPartyEvent event) {
        if(!isPlayerInParty(event.source()))
            return;
        if(!isPlayerInParty(event.target()))
            return;
        Optional<PartyData> sourcePartyData = partyData.stream().filter(p -> p.members.contains(event.source().m_20148_())).findFirst();
        Optional<PartyData> targetPartyData = partyData.stream().filter(p -> p.members.contains(event.target().m_20148_())).findFirst();
        if(sourcePartyData.isEmpty() || targetPartyData.isEmpty()) {
            return;
        }
        PartyData sourceData = sourcePartyData.get();
        PartyData targetData = targetPartyData.get();
        // Both lookups take the first record from the same list, so two players in the same party
        // land on the same record; any other pairing, or a source who is not the leader, leaves
        // everything unchanged.
        if(sourceData.partyId != targetData.partyId) {
            return;
        }
        if(!event.source().m_20148_().equals(sourceData.leader))
            return;
        // The new record shares the old members list; removing and re-adding moves the party to
        // the end of the list, which changes its partyN key in the next save.
        PartyData newData = new PartyData(sourceData.partyId, event.target().m_20148_(), sourceData.members);
        partyData.remove(sourceData);
        partyData.add(newData);
        m_77762_();
    }

    @Override
    public void disbandParty(UnifiedPartyEvent event) {
        if(!isPlayerInParty(event.source())) {
            return;
        }
        ServerPlayer disbander = event.source();
        Optional<PartyData> disbanderPartyData = partyData.stream().filter(p -> p.members.contains(disbander.m_20148_())).findFirst();
        if(disbanderPartyData.isEmpty()) {
            return;
        }
        PartyData partyData = disbanderPartyData.get();
        // Only the leader may disband; the whole record is dropped, so all its members are left
        // without a party at once.
        if(!disbander.m_20148_().equals(partyData.leader)) {
            return;
        }
        this.partyData.remove(partyData);
        m_77762_();
    }

    @Override
    public void leaveParty(UnifiedPartyEvent event) {
        if(!isPlayerInParty(event.source())) {
            return;
        }
        ServerPlayer leaver = event.source();
        Optional<PartyData> leaverPartyData = partyData.stream().filter(p -> p.members.contains(leaver.m_20148_())).findFirst();
        if(leaverPartyData.isEmpty()) {
            return;
        }
        PartyData partyData = leaverPartyData.get();
        if(leaver.m_20148_().equals(partyData.leader)) { // disband party if leader leaves
            this.partyData.remove(partyData);
            m_77762_();
            return;
        }
        // A member who is not the leader just drops out of the list; the party remains even if
        // only the leader is left.
        partyData.members.remove(leaver.m_20148_());
        m_77762_();
    }

    @Override
    public void onPlayerOnline(UnifiedPartyEvent event) {
        // UPStorage does nothing on player online.
    }

}
