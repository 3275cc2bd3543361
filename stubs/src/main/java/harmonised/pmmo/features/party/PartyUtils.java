package harmonised.pmmo.features.party;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/** Stand-in for harmonised.pmmo.features.party.PartyUtils (Project MMO): players mapped to party numbers. */
public class PartyUtils {
    private static final Map<UUID, Integer> playerToPartyMap = new HashMap<>();
    /** Pending invites: invitee to inviter. */
    private static final Map<UUID, UUID> invites = new HashMap<>();

    /** The owner gets a new party number, one above the highest in use. */
    public static void createParty(Player owner) {
        int id = playerToPartyMap.values().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1;
        playerToPartyMap.put(owner.m_20148_(), id);
    }

    public static boolean isInParty(Player player) {
        return playerToPartyMap.containsKey(player.m_20148_());
    }

    /** Records an invite; the invitee joins only on accepting. */
    public static void inviteToParty(Player member, Player invitee) {
        invites.put(invitee.m_20148_(), member.m_20148_());
    }
}
