package io.sedu.mc.parties.teams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Stand-in for io.sedu.mc.parties.teams.TeamUtil (Parties mod): the teams kept beside parties. */
public class TeamUtil {
    public static final Map<UUID, List<UUID>> teams = new HashMap<>();

    public static void createTeam(UUID team, UUID leader) {
        teams.put(team, new ArrayList<>(List.of(leader)));
    }

    public static void addTeamMember(UUID team, UUID member) {
        teams.computeIfAbsent(team, t -> new ArrayList<>()).add(member);
    }

    public static void removeTeamMember(UUID team, UUID member) {
        List<UUID> members = teams.get(team);
        if (members != null) members.remove(member);
    }
}
