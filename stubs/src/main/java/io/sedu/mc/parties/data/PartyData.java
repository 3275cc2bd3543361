package io.sedu.mc.parties.data;

import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.api.helper.PlayerAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.minecraftforge.common.MinecraftForge;

/** Stand-in for io.sedu.mc.parties.data.PartyData (Parties mod): one party, its members and leader. */
public class PartyData {
    public static final HashMap<UUID, PartyData> partyList = new HashMap<>();

    private final UUID partyId;
    private final ArrayList<UUID> party = new ArrayList<>();
    private UUID leader;

    /** A new party with a random id, led by its first member. */
    public PartyData(UUID leader) {
        this.partyId = UUID.randomUUID();
        this.leader = leader;
        partyList.put(partyId, this);
        addMember(leader);
    }

    public UUID getId() {
        return partyId;
    }

    public UUID getLeader() {
        return leader;
    }

    void setLeader(UUID leader) {
        this.leader = leader;
    }

    public void addMember(UUID member) {
        party.add(member);
        PlayerAPI.getPlayer(member, data -> data.setParty(partyId));
    }

    /** Removes a member; a party left with fewer than two members is disbanded. */
    public void removeMember(UUID member, boolean wasKicked) {
        party.remove(member);
        MinecraftForge.EVENT_BUS.post(new PartyEvent.Leave(partyId, member));
        PlayerAPI.getPlayer(member, ServerPlayerData::removeParty);
        if (party.size() < 2) {
            party.forEach(id -> PlayerAPI.getPlayer(id, ServerPlayerData::removeParty));
            party.clear();
            partyList.remove(partyId);
        } else if (leader.equals(member)) {
            leader = party.get(0);
        }
    }
}
