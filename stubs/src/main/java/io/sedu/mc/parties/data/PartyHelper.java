package io.sedu.mc.parties.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for io.sedu.mc.parties.data.PartyHelper (Parties mod): invites, leaving and leadership. */
public class PartyHelper {
    /** Pending invites: invitee to inviter. */
    private static final Map<UUID, UUID> invites = new HashMap<>();

    public static void questionPlayer(UUID inviter, UUID invitee) {
        invites.put(invitee, inviter);
    }

    /** The invitee joins the inviter's party; an inviter without a party gets a new one. */
    public static void acceptInvite(UUID invitee) {
        UUID inviter = invites.remove(invitee);
        if (inviter == null) return;
        PartyData party = partyOf(inviter);
        if (party == null) party = new PartyData(inviter);
        party.addMember(invitee);
    }

    public static void giveLeader(UUID member) {
        PartyData party = partyOf(member);
        if (party != null) party.setLeader(member);
    }

    public static void leaveParty(UUID member) {
        PartyData party = partyOf(member);
        if (party != null) party.removeMember(member, false);
    }

    private static PartyData partyOf(UUID member) {
        ServerPlayerData data = ServerPlayerData.playerList.get(member);
        return data == null || !data.hasParty() ? null : PartyData.partyList.get(data.getPartyId());
    }
}
