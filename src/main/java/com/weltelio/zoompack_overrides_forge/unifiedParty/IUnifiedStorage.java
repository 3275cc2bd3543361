/*
 * The read side of party storage: a player's party data, and whether they belong to one.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty;

import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.UPStorage;

import net.minecraft.server.level.ServerPlayer;

public interface IUnifiedStorage {
    UPStorage.PartyData getByPlayer(ServerPlayer p);
    boolean isPlayerInParty(ServerPlayer player);
}
