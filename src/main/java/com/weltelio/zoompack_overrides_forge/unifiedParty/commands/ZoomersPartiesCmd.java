/*
 * Registers the /zparty command tree: the bare command prints help plus the caller's party status,
 * and create, invite, leave and kick change membership. Each branch looks up the storage for the
 * caller's server through PartyContainer.PARTY_AND_PMMO and checks membership with it. It then
 * wraps the caller's party data in a UnifiedPartyEvent and passes it to the matching dispatch
 * method, which hands it to the handlers. The handlers make the actual change; this class only
 * checks preconditions and sends chat feedback. Every branch returns 1, refusals included, so
 * success or failure shows only in the messages.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.weltelio.zoompack_overrides_forge.unifiedParty.PartyContainer;
import com.weltelio.zoompack_overrides_forge.unifiedParty.UnifiedPartyEvent;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.UPStorage;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ZoomersPartiesCmd {
    /**
     * The closing delimiter of this text block sits on its own line, so the text ends with a
     * newline and the status appended after it starts on a fresh line.
     */
    private static String helpMessage = """
            Welcome to Zoomer's Parties! Here are the available commands:
            /zparty create - Create a party
            /zparty invite <player> - Invite a player to your party
            /zparty leave - Leave your current party
            /zparty kick <player> - Kick a player from your party
            ==========================================================
            Your party information:
            """;

    /**
     * Refusal messages shared by several branches.
     */
    private static String ALREADY_IN_PARTY = "You are already in a party!";
    private static String NOT_IN_PARTY = "You are not in a party!";
    private static String TARGET_ALREADY_IN_PARTY = "The target player is already in a party!";
    private static String TARGET_NOT_IN_PARTY = "The target player is not in a party!";
    private static String NOT_PARTY_LEADER = "You are not the party leader!";

    /**
     * EventListener calls this with the dispatcher from RegisterCommandsEvent. Each subcommand and
     * argument node is chained with then, so /zparty alone and each /zparty <sub> has its own
     * executes handler.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        var PARTY_AND_PMMO = PartyContainer.PARTY_AND_PMMO;
        dispatcher.register(Commands.m_82127_("zparty")
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    var server = player.m_20194_();

                    // Fetching the provider first also ensures the storage exists and is
                    // registered as the first handler before any event is dispatched.
                    var dataProvider = PARTY_AND_PMMO.getDataProvider(server);

                    boolean isInParty = dataProvider.isPlayerInParty(player);

                    StringBuilder buffer = new StringBuilder();

                    buffer.append(helpMessage);

                    // Party details are read only for members, so getByPlayer is not called here
                    // for players without a party.
                    if (isInParty) {
                        UPStorage.PartyData partyDataSource = dataProvider.getByPlayer(player);
                        buffer.append("You are in a party!\n");
                        buffer.append("Members: ");
                        // Members for which m_11259_ returns null are skipped, and the separator
                        // depends on the index rather than on what was printed: with members A, B,
                        // C and B absent, the result is "A, C".
                        for (int i = 0; i < partyDataSource.members().size(); i++) {
                            UUID memberUUID = partyDataSource.members().get(i);
                            ServerPlayer member = server.m_6846_().m_11259_(memberUUID);
                            if (member != null) {
                                buffer.append(member.m_7755_().getString());
                                if (i < partyDataSource.members().size() - 1) {
                                    buffer.append(", ");
                                }
                            }
                        }
                        buffer.append("You will be sharing XP with your comrades if you are close to them!");
                    } else {
                        buffer.append("You are not in a party!");
                    }

                    String message = buffer.toString();
                    ctx.getSource().m_243053_(Component.m_237113_(message));
                    return 1;
                })

                .then(
                        Commands.m_82127_("create")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    // This is sent before the checks, so the caller sees it even
                                    // when creation is refused.
                                    player.m_213846_(Component.m_237113_("Creating party..."));

                                    MinecraftServer server = player.m_20194_();

                                    var dataProvider = PARTY_AND_PMMO.getDataProvider(server);

                                    boolean isInParty = dataProvider.isPlayerInParty(player);

                                    if (isInParty) {
                                        player.m_213846_(Component.m_237113_(ALREADY_IN_PARTY));
                                        return 1;
                                    }

                                    UPStorage.PartyData partyDataSource = dataProvider.getByPlayer(player);
                                    // The caller's m_20148_ value serves as the new party id; the
                                    // caller is the source, with no target.
                                    var partyEvent = new UnifiedPartyEvent(player.m_20148_(), player, null, partyDataSource);
                                    // The storage handler is called before PmmoPartyImpl and
                                    // HudPartyImpl for this event.
                                    PARTY_AND_PMMO.onTeamCreated(partyEvent);
                                    // Printed whatever the handlers did, because dispatch catches
                                    // their exceptions.
                                    player.m_213846_(Component.m_237113_("Party created!"));

                                    return 1;
                                })
                )
                .then(
                        Commands.m_82127_("invite")
                                .then(
                                        Commands.m_82129_("player", EntityArgument.m_91466_())
                                                .executes(ctx -> {
                                                    ServerPlayer player = ctx.getSource().m_81375_();
                                                    var server = player.m_20194_();

                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "player");

                                                    player.m_213846_(Component.m_237113_("Inviting player..."));
                                                    var dataProvider = PARTY_AND_PMMO.getDataProvider(server);
                                                    // Only an existing party member can invite, and only
                                                    // a player with no party can be invited.
                                                    if (!dataProvider.isPlayerInParty(player)) {
                                                        player.m_213846_(Component.m_237113_(NOT_IN_PARTY));
                                                        return 1;
                                                    }

                                                    if (dataProvider.isPlayerInParty(target)) {
                                                        player.m_213846_(Component.m_237113_(TARGET_ALREADY_IN_PARTY));
                                                        return 1;
                                                    }

                                                    UPStorage.PartyData partyDataSource = dataProvider.getByPlayer(player);
                                                    // The inviter is the source and the invitee the
                                                    // target. The partyId is the inviter's m_20148_
                                                    // value, and the data passed is the inviter's party.
                                                    var partyEvent = new UnifiedPartyEvent(player.m_20148_(), player, target, partyDataSource);
                                                    // There is no acceptance step: the target goes
                                                    // straight to the handlers' addPlayer, and no
                                                    // confirmation message follows here.
                                                    PARTY_AND_PMMO.onPlayerJoinedParty(partyEvent);
                                                    return 1;
                                                })
                                )
                )
                .then(
                        Commands.m_82127_("leave")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    MinecraftServer server = player.m_20194_();
                                    player.m_213846_(Component.m_237113_("Leaving party..."));
                                    var dataProvider = PARTY_AND_PMMO.getDataProvider(server);
                                    // Leaving requires a party; the caller becomes the source,
                                    // with no target.
                                    if (!dataProvider.isPlayerInParty(player)) {
                                        player.m_213846_(Component.m_237113_(NOT_IN_PARTY));
                                        return 1;
                                    }

                                    UPStorage.PartyData partyDataSource = dataProvider.getByPlayer(player);
                                    var partyEvent = new UnifiedPartyEvent(player.m_20148_(), player, null, partyDataSource);
                                    // Handlers get leaveParty with the caller's party data; what
                                    // happens when a leader leaves is up to them.
                                    PARTY_AND_PMMO.onPlayerLeftParty(partyEvent);
                                    player.m_213846_(Component.m_237113_("Left party!"));
                                    return 1;
                                })
                )
                .then(
                        Commands.m_82127_("kick")
                                .then(
                                        Commands.m_82129_("player", EntityArgument.m_91466_())
                                                .executes(ctx -> {
                                                    ServerPlayer player = ctx.getSource().m_81375_();
                                                    var server = player.m_20194_();
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                                                    player.m_213846_(Component.m_237113_("Kicking player..."));
                                                    var dataProvider = PARTY_AND_PMMO.getDataProvider(server);
                                                    if (!dataProvider.isPlayerInParty(player)) {
                                                        player.m_213846_(Component.m_237113_(NOT_IN_PARTY));
                                                        return 1;
                                                    }

                                                    // Read from the caller, so the checks below use the
                                                    // leader's party, not the target's.
                                                    UPStorage.PartyData partyDataSource = dataProvider.getByPlayer(player);
                                                    // Only the leader kicks, and only members of the leader's own party.
                                                    if (!player.m_20148_().equals(partyDataSource.leader())) {
                                                        player.m_213846_(Component.m_237113_(NOT_PARTY_LEADER));
                                                        return 1;
                                                    }

                                                    // Membership is checked against the UUID list in the
                                                    // leader's party data, so a target in another party
                                                    // is refused here.
                                                    if (!partyDataSource.members().contains(target.m_20148_())) {
                                                        player.m_213846_(Component.m_237113_(TARGET_NOT_IN_PARTY));
                                                        return 1;
                                                    }

                                                    // The kicked player goes in the source slot, so
                                                    // handlers see the same shape as a voluntary leave.
                                                    // The partyId slot holds the leader's m_20148_
                                                    // value.
                                                    var partyEvent = new UnifiedPartyEvent(player.m_20148_(), target, null, partyDataSource);
                                                    PARTY_AND_PMMO.onPlayerLeftParty(partyEvent);
                                                    // Shown to the leader only; the kicked player gets
                                                    // no message from this code.
                                                    player.m_213846_(Component.m_237113_("Kicked player!"));
                                                    return 1;
                                                })
                                )
                )
        );
    }
}
