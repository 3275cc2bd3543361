/*
 * Replaces the PMMO party command node with one that only offers list, accept and decline. Accept
 * and decline each take a UUID request argument; the bare party command prints a party check to
 * standard output.
 */
package com.weltelio.zoompack_overrides_forge.mixin.unifiedParty.pmmo;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;

import harmonised.pmmo.commands.CmdNodeParty;
import harmonised.pmmo.features.party.PartyUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.UuidArgument;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CmdNodeParty.class)
public class CmdNodePartyMixin {

    /**
     * Shadowed so the UUID argument is registered under the same name the original command
     * handlers use.
     */
    @Shadow @Final private static final String REQUEST_ID = "requestID";

    @Inject(method = "register", at = @At("HEAD"), remap = false, cancellable = true)
    private static void disableCommand(CommandDispatcher<CommandSourceStack> dispatcher, CallbackInfoReturnable<ArgumentBuilder<CommandSourceStack, ?>> cir) {
        // The last executes attaches to the party literal itself, not to decline, so a bare party
        // command prints whether PartyUtils reports the source in a party and returns 0.
        cir.setReturnValue(
                Commands.m_82127_("party")
                        .then(Commands.m_82127_("list")
                                .executes(CmdNodeParty::listParty))
                        .then(Commands.m_82127_("accept")
                                .then(Commands.m_82129_(REQUEST_ID, UuidArgument.m_113850_())
                                        .executes(CmdNodeParty::partyAccept)))
                        .then(Commands.m_82127_("decline")
                                .then(Commands.m_82129_(REQUEST_ID, UuidArgument.m_113850_())
                                        .executes(CmdNodeParty::partyDecline)))
                                        .executes(c->{System.out.println(PartyUtils.isInParty(c.getSource().m_81375_()));return 0;})
        );
        // The built node becomes the return value, so the original register body never builds its
        // own tree.
        cir.cancel();
    }
}
