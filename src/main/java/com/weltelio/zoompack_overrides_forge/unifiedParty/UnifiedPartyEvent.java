/*
 * Arguments of one party change: the party id, the player it concerns, an optional second player
 * (null when unused), and the stored party data.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty;

import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.UPStorage;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public record UnifiedPartyEvent (
        UUID partyId,
        ServerPlayer source,
        ServerPlayer target,
        UPStorage.PartyData dataSource) {
}
