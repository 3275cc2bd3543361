/*
 * Callbacks a party backend implements; PartyContainer calls them in turn for each party change or
 * login.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty;

public interface IUnifiedParty {
    void createParty(UnifiedPartyEvent party);
    void addPlayer(UnifiedPartyEvent player);
    void transferLeader(UnifiedPartyEvent newLeader);
    void disbandParty(UnifiedPartyEvent party);
    void leaveParty(UnifiedPartyEvent player);
    void onPlayerOnline(UnifiedPartyEvent player);
}
