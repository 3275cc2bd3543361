/*
 * Drives the zparty commands, the unified party storage and the patched Parties and PMMO party
 * code against the booted TestWorld, and checks that the store, Parties' own party data and PMMO's
 * party map stay in step. Most tests log players in through the Forge login event, run commands
 * through Loader.COMMANDS, then read results back through store(), partiesParty() and pmmoParty()
 * or from the players' chat messages. Other tests post tick or PartyEvent.Leave events, call
 * PartyContainer and HudPartyImpl handlers directly, save and reload the store through a temporary
 * world folder, or register the PMMO party command on a separate dispatcher.
 */
package com.weltelio.zoompack_overrides_forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.weltelio.zoompack_overrides_forge.unifiedParty.EventListener;
import com.weltelio.zoompack_overrides_forge.unifiedParty.IUnifiedStorage;
import com.weltelio.zoompack_overrides_forge.unifiedParty.PartyContainer;
import com.weltelio.zoompack_overrides_forge.unifiedParty.UnifiedPartyEvent;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.HudPartyImpl;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.PmmoPartyUtilsAccessor;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.UPStorage;
import harmonised.pmmo.commands.CmdNodeParty;
import harmonised.pmmo.features.party.PartyUtils;
import io.sedu.mc.parties.api.events.PartyEvent;
import io.sedu.mc.parties.data.PartyData;
import io.sedu.mc.parties.data.ServerPlayerData;
import io.sedu.mc.parties.teams.TeamUtil;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import standin.Loader;

class PartiesTest {
    /**
     * The container whose data provider store() returns; the tests compare its stored parties with
     * Parties and PMMO state.
     */
    private static final PartyContainer PARTIES = PartyContainer.PARTY_AND_PMMO;

    /** A new player logging in: the Parties mod starts tracking him, then the login event is posted. */
    private static ServerPlayer logIn(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static ServerPlayer online() {
        return logIn(TestWorld.player());
    }

    /**
     * Appends each target's display name to the command, separated by spaces, and runs it as the
     * given player on the loader's server; a command that does not parse throws
     * CommandSyntaxException to the test.
     */
    private static void run(ServerPlayer player, String command, ServerPlayer... targets) throws CommandSyntaxException {
        for (ServerPlayer target : targets) command += " " + target.m_7755_().getString();
        Loader.COMMANDS.execute(command, new CommandSourceStack(Loader.server, player));
    }

    /**
     * All messages the player received, in order and joined by newlines, so endsWith checks the
     * latest message.
     */
    private static String said(ServerPlayer player) {
        return player.getMessages().stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    private static IUnifiedStorage store() {
        return PARTIES.getDataProvider(Loader.server);
    }

    /**
     * The Parties party id recorded for the player, null once he has none; the player must already
     * be in ServerPlayerData.playerList.
     */
    private static UUID partiesParty(ServerPlayer player) {
        return ServerPlayerData.playerList.get(player.m_20148_()).getPartyId();
    }

    /**
     * The isInParty result is discarded; the PMMO party number comes from the accessor's
     * player-to-party map and is null when the player is in no PMMO party.
     */
    private static Integer pmmoParty(ServerPlayer player) {
        PartyUtils.isInParty(player);
        return PmmoPartyUtilsAccessor.playerToPartyMap.get(player.m_20148_());
    }

    @Test
    void zpartyShowsHelpThenMembersOrNoParty() throws Exception {
        ServerPlayer leader = online();
        ServerPlayer member = online();
        ServerPlayer loner = online();
        run(leader, "zparty create");
        run(leader, "zparty invite", member);
        // A bare zparty shows the help text and then the members, leader first and then in joining
        // order; a player with no party is told he has none.
        run(leader, "zparty");
        run(loner, "zparty");
        assertTrue(said(leader).contains("Welcome to Zoomer's Parties!"));
        assertTrue(said(leader).contains("Members: " + leader.m_7755_().getString() + ", " + member.m_7755_().getString()));
        assertTrue(said(loner).contains("Your party information:\nYou are not in a party!"));
    }

    @Test
    void createStartsOnePartyInAllThree() throws Exception {
        ServerPlayer player = online();
        // One create sets up the stored party, a Parties team keyed by the creator's UUID and a
        // PMMO party.
        run(player, "zparty create");
        UPStorage.PartyData party = store().getByPlayer(player);
        assertEquals(player.m_20148_(), party.leader());
        assertEquals(List.of(player.m_20148_()), party.members());
        assertEquals(List.of(player.m_20148_()), TeamUtil.teams.get(player.m_20148_()));
        assertNotNull(pmmoParty(player));

        // A second create is refused and leaves the stored party equal to the first.
        run(player, "zparty create");
        assertTrue(said(player).endsWith("You are already in a party!"));
        assertEquals(party, store().getByPlayer(player));
    }

    @Test
    void inviteAddsTheTargetToAllThree() throws Exception {
        ServerPlayer leader = online();
        ServerPlayer target = online();
        // Inviting without a party is refused; once the leader has one, the target joins all three
        // at once, and both sides are told no acceptance is needed.
        run(leader, "zparty invite", target);
        assertTrue(said(leader).endsWith("You are not in a party!"));

        run(leader, "zparty create");
        run(leader, "zparty invite", target);
        assertEquals(List.of(leader.m_20148_(), target.m_20148_()), store().getByPlayer(target).members());
        assertEquals(partiesParty(leader), partiesParty(target));
        assertEquals(pmmoParty(leader), pmmoParty(target));
        assertTrue(said(leader).endsWith("there is no need to do anything."));
        assertTrue(said(target).endsWith("There is no need to accept the invite."));

        // Inviting a player who is already in a party is refused.
        run(leader, "zparty invite", target);
        assertTrue(said(leader).endsWith("The target player is already in a party!"));
    }

    @Test
    void leaveTakesThePlayerOutAndTheLeaderEndsTheParty() throws Exception {
        ServerPlayer leader = online();
        ServerPlayer member = online();
        ServerPlayer leaver = online();
        run(leader, "zparty create");
        run(leader, "zparty invite", member);
        run(leader, "zparty invite", leaver);
        // A member who leaves is removed from the store, Parties and PMMO while the others stay;
        // when the leader leaves, the whole party ends and the leader loses his PMMO party.
        run(leaver, "zparty leave");
        assertFalse(store().isPlayerInParty(leaver));
        assertNull(partiesParty(leaver));
        assertNull(pmmoParty(leaver));
        assertTrue(store().isPlayerInParty(member));

        run(leader, "zparty leave");
        assertFalse(store().isPlayerInParty(member));
        assertNull(pmmoParty(leader));
    }

    @Test
    void kickTakesTheTargetOut() throws Exception {
        ServerPlayer leader = online();
        ServerPlayer target = online();
        ServerPlayer outsider = online();
        // Kicks are refused for a kicker with no party, a target with no party and a kicker who is
        // not the leader; a leader kicking someone from another party leaves that party as it was.
        run(outsider, "zparty kick", target);
        assertTrue(said(outsider).endsWith("You are not in a party!"));
        run(leader, "zparty create");
        run(leader, "zparty kick", outsider);
        assertTrue(said(leader).endsWith("The target player is not in a party!"));

        run(leader, "zparty invite", target);
        run(target, "zparty kick", leader);
        assertTrue(said(target).endsWith("You are not the party leader!"));
        run(outsider, "zparty create");
        run(leader, "zparty kick", outsider);
        assertTrue(store().isPlayerInParty(outsider));
        // A valid kick removes the target from all three, while the leader keeps the lead and his
        // PMMO party.
        run(leader, "zparty kick", target);
        assertFalse(store().isPlayerInParty(target));
        assertNull(partiesParty(target));
        assertNull(pmmoParty(target));
        assertEquals(leader.m_20148_(), store().getByPlayer(leader).leader());
        assertNotNull(pmmoParty(leader));
    }

    @Test
    void partiesAreReadBackByAServerStartedAgainOnTheSameWorld() throws Exception {
        // Both servers use one temporary folder: the first saves the party created by
        // onTeamCreated into up_party_and_pmmo.dat, and a fresh container on the second server
        // reads it back.
        File world = Files.createTempDirectory("world").toFile();
        ServerPlayer player = TestWorld.player();
        MinecraftServer first = new MinecraftServer();
        first.m_129783_().m_8895_().folder = world;
        PartyContainer container = new PartyContainer("up_party_and_pmmo");
        container.getDataProvider(first);
        container.onTeamCreated(new UnifiedPartyEvent(player.m_20148_(), player, null, null));
        first.m_129783_().m_8895_().m_78151_();

        MinecraftServer again = new MinecraftServer();
        again.m_129783_().m_8895_().folder = world;
        UPStorage.PartyData party = new PartyContainer("up_party_and_pmmo").getDataProvider(again).getByPlayer(player);
        assertTrue(new File(world, "up_party_and_pmmo.dat").exists());
        assertEquals(player.m_20148_(), party.leader());
        assertEquals(List.of(player.m_20148_()), party.members());
        // Reusing the first container with a server on another folder finds no party, so the
        // provider follows the server passed to it.
        MinecraftServer elsewhere = new MinecraftServer();
        elsewhere.m_129783_().m_8895_().folder = Files.createTempDirectory("world").toFile();
        assertFalse(container.getDataProvider(elsewhere).isPlayerInParty(player));
    }

    @Test
    void loginsRebuildTheStoredPartyInPartiesAndPmmo() {
        ServerPlayer leader = TestWorld.player();
        ServerPlayer first = TestWorld.player();
        ServerPlayer last = TestWorld.player();
        UPStorage stored = (UPStorage) store();
        // The party exists only in the store, and none of the three has logged in yet.
        stored.createParty(new UnifiedPartyEvent(null, leader, null, null));
        stored.addPlayer(new UnifiedPartyEvent(null, leader, first, null));
        stored.addPlayer(new UnifiedPartyEvent(null, leader, last, null));

        // The first login creates the Parties party and puts all three stored members, online or
        // not, into one PMMO party.
        logIn(first);
        UUID party = partiesParty(first);
        assertNotNull(pmmoParty(first));
        assertEquals(pmmoParty(first), pmmoParty(leader));
        assertEquals(pmmoParty(first), pmmoParty(last));
        // Until the stored leader logs in, the first member to log in leads the Parties party; the
        // leader's own login takes the lead back and removes his pending login action.
        logIn(last);
        assertEquals(party, partiesParty(last));
        assertEquals(first.m_20148_(), PartyData.partyList.get(party).getLeader());
        logIn(leader);
        assertEquals(party, partiesParty(leader));
        assertEquals(leader.m_20148_(), PartyData.partyList.get(party).getLeader());
        assertFalse(EventListener.executeOnPlayerLogin.containsKey(leader.m_20148_()));
    }

    @Test
    void serverTicksRunDueActions() {
        TestWorld.boot();
        List<MinecraftServer> ran = new ArrayList<>();
        // The action is due two ticks past the current count; it has not run after one START and
        // END pair, has run after one more END, and is removed from the map once run.
        EventListener.executeAfterTicks.put(EventListener.getTicks() + 2, ran::add);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, Loader.server));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, Loader.server));
        assertTrue(ran.isEmpty());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, Loader.server));
        assertEquals(List.of(Loader.server), ran);
        assertTrue(EventListener.executeAfterTicks.isEmpty());
    }

    @Test
    void onlyTheLeaderHandsOverTheLeadInTheStore() throws Exception {
        ServerPlayer leader = online();
        ServerPlayer member = online();
        run(leader, "zparty create");
        run(leader, "zparty invite", member);
        UPStorage.PartyData party = store().getByPlayer(leader);
        // The current leader handing the lead to the member updates both the store and the Parties
        // party.
        PARTIES.onOwnershipTransferred(new UnifiedPartyEvent(party.partyId(), leader, member, party));
        assertEquals(member.m_20148_(), store().getByPlayer(leader).leader());
        assertEquals(member.m_20148_(), PartyData.partyList.get(partiesParty(leader)).getLeader());

        // The old leader, who no longer leads, trying to hand the lead to himself is ignored.
        PARTIES.onOwnershipTransferred(new UnifiedPartyEvent(party.partyId(), leader, leader, party));
        assertEquals(member.m_20148_(), store().getByPlayer(leader).leader());
    }

    @Test
    void removingAMemberNeverEndsAPartiesParty() {
        ServerPlayer leader = online();
        ServerPlayer member = online();
        // A Parties party built directly, with each player tracking the other, plus a listener
        // that records the player named by this party's Leave event.
        PartyData party = new PartyData(leader.m_20148_());
        party.addMember(member.m_20148_());
        ServerPlayerData.playerList.get(member.m_20148_()).trackers.add(leader.m_20148_());
        ServerPlayerData.playerList.get(leader.m_20148_()).trackers.add(member.m_20148_());
        AtomicReference<UUID> left = new AtomicReference<>();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PartyEvent.Leave.class, e -> {
            if (e.getPartyId().equals(party.getId())) left.set(e.getPlayerId());
        });

        // Removing the leader posts Leave for him, keeps the party listed with the member as the
        // new leader, and empties both players' trackers; removing the last member then leaves him
        // without a party too.
        party.removeMember(leader.m_20148_(), false);
        assertEquals(leader.m_20148_(), left.get());
        assertNull(partiesParty(leader));
        assertEquals(party.getId(), partiesParty(member));
        assertEquals(party, PartyData.partyList.get(party.getId()));
        assertEquals(member.m_20148_(), party.getLeader());
        assertTrue(ServerPlayerData.playerList.get(member.m_20148_()).trackers.isEmpty());
        assertTrue(ServerPlayerData.playerList.get(leader.m_20148_()).trackers.isEmpty());
        party.removeMember(member.m_20148_(), false);
        assertNull(partiesParty(member));
    }

    @Test
    void disbandingTakesEveryMemberOutOfTheDisbandersParty() throws Exception {
        ServerPlayer leader = online();
        ServerPlayer member = online();
        run(leader, "zparty create");
        run(leader, "zparty invite", member);
        UPStorage.PartyData party = store().getByPlayer(leader);
        // Disbanding through HudPartyImpl takes both the leader and the member out of the Parties
        // party.
        new HudPartyImpl().disbandParty(new UnifiedPartyEvent(party.partyId(), leader, null, party));
        assertNull(partiesParty(leader));
        assertNull(partiesParty(member));
    }

    @Test
    void partiesLeaveHandlerIsSkippedForAnOnlinePlayerWithoutTeams() {
        ServerPlayer withoutTeams = online();
        ServerPlayer withTeams = online();
        // Unlike withoutTeams, withTeams is given a level and the m_36329_().m_83492_("red") call.
        withTeams.m_284535_(new ServerLevel(Loader.server, Level.f_46428_));
        withTeams.m_36329_().m_83492_("red");
        UUID offline = UUID.randomUUID();
        UUID team = UUID.randomUUID();
        TeamUtil.createTeam(team, withoutTeams.m_20148_());
        TeamUtil.addTeamMember(team, withTeams.m_20148_());
        TeamUtil.addTeamMember(team, offline);
        // Leave is posted for the team's creator without teams, the player with teams and an
        // offline UUID; only the creator remains, so the handler is skipped just for the online
        // player without teams.
        for (UUID player : List.of(withoutTeams.m_20148_(), withTeams.m_20148_(), offline)) {
            MinecraftForge.EVENT_BUS.post(new PartyEvent.Leave(team, player));
        }
        assertEquals(List.of(withoutTeams.m_20148_()), TeamUtil.teams.get(team));
    }

    @Test
    void pmmoPartyCommandKeepsOnlyListAcceptAndDecline() throws Exception {
        ServerPlayer player = online();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // The PMMO party node is registered under pmmo on a fresh dispatcher, so only its own
        // subcommands can match.
        dispatcher.register(Commands.m_82127_("pmmo").then(CmdNodeParty.register(dispatcher)));
        CommandSourceStack source = new CommandSourceStack(Loader.server, player);
        // list prints the one message, while accept and decline with unknown ids print nothing, so
        // the joined messages are exactly that line; create and invite no longer parse.
        dispatcher.execute("pmmo party list", source);
        dispatcher.execute("pmmo party accept " + UUID.randomUUID(), source);
        dispatcher.execute("pmmo party decline " + UUID.randomUUID(), source);
        assertEquals("You are not in a party", said(player));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("pmmo party create", source));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("pmmo party invite " + player.m_7755_().getString(), source));
    }

    @Test
    void pmmoInviteJoinsAtOnceThroughTheSharedMap() {
        ServerPlayer inviter = TestWorld.player();
        ServerPlayer invitee = TestWorld.player();
        // The invite needs no accept: the invitee is in a party at once, and it is the same PMMO
        // party as the inviter's.
        PartyUtils.createParty(inviter);
        PartyUtils.inviteToParty(inviter, invitee);
        assertTrue(PartyUtils.isInParty(invitee));
        assertNotNull(pmmoParty(invitee));
        assertEquals(pmmoParty(inviter), pmmoParty(invitee));
    }
}
