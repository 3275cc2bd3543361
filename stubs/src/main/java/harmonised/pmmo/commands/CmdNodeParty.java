package harmonised.pmmo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import harmonised.pmmo.features.party.PartyUtils;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.UuidArgument;
import net.minecraft.network.chat.Component;

/** Stand-in for harmonised.pmmo.commands.CmdNodeParty (Project MMO): the "party" node of pmmo's command. */
public class CmdNodeParty {
    private static final String REQUEST_ID = "requestID";

    public static ArgumentBuilder<CommandSourceStack, ?> register(CommandDispatcher<CommandSourceStack> dispatcher) {
        return Commands.m_82127_("party")
                .then(Commands.m_82127_("create").executes(ctx -> {
                    PartyUtils.createParty(ctx.getSource().m_81375_());
                    return 0;
                }))
                .then(Commands.m_82127_("invite").then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(ctx -> {
                    PartyUtils.inviteToParty(ctx.getSource().m_81375_(), EntityArgument.m_91474_(ctx, "player"));
                    return 0;
                })))
                .then(Commands.m_82127_("list").executes(CmdNodeParty::listParty))
                .then(Commands.m_82127_("accept").then(Commands.m_82129_(REQUEST_ID, UuidArgument.m_113850_()).executes(CmdNodeParty::partyAccept)))
                .then(Commands.m_82127_("decline").then(Commands.m_82129_(REQUEST_ID, UuidArgument.m_113850_()).executes(CmdNodeParty::partyDecline)));
    }

    public static int listParty(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        boolean inParty = PartyUtils.isInParty(ctx.getSource().m_81375_());
        ctx.getSource().m_243053_(Component.m_237113_(inParty ? "You are in a party" : "You are not in a party"));
        return 0;
    }

    /** Invites by request id are not modelled: accepting only reads the id. */
    public static int partyAccept(CommandContext<CommandSourceStack> ctx) {
        ctx.getArgument(REQUEST_ID, UUID.class);
        return 0;
    }

    public static int partyDecline(CommandContext<CommandSourceStack> ctx) {
        ctx.getArgument(REQUEST_ID, UUID.class);
        return 0;
    }
}
