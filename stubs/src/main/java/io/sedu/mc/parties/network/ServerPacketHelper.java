package io.sedu.mc.parties.network;

import java.util.ArrayList;
import java.util.UUID;

/** Stand-in for io.sedu.mc.parties.network.ServerPacketHelper (Parties mod); its HUD packets are not modelled. */
public class ServerPacketHelper {
    public static void sendRemoveMember(UUID removed, ArrayList<UUID> party, boolean wasKicked) {
    }
}
