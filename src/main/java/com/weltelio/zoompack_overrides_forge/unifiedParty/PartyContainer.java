/*
 * Fans each party event out to a list of handlers, with the storage that backs party lookups
 * inserted first. The storage is built lazily in getDataProvider and rebuilt when the server
 * changes, so the dispatch methods include it only after that call has run at least once. Each
 * dispatch method runs the handlers in list order inside one try. A handler that throws stops the
 * ones after it, and the error is printed rather than rethrown.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty;

import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.HudPartyImpl;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.PmmoPartyImpl;
import com.weltelio.zoompack_overrides_forge.unifiedParty.impl.UPStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class PartyContainer {
    /**
     * Once the storage exists, the handler order is UPStorage, PmmoPartyImpl, HudPartyImpl.
     */
    public static final PartyContainer PARTY_AND_PMMO = new PartyContainer("up_party_and_pmmo", new PmmoPartyImpl(), new HudPartyImpl());

    private final String key;
    private final List<IUnifiedParty> partyInterfaces = new ArrayList<>();

    private IUnifiedStorage dataProvider;
    private MinecraftServer server;

    /**
     * The given handlers keep their argument order.
     */
    public PartyContainer(String key, IUnifiedParty ...partyInterfaces) {
        this.key = key;
        this.partyInterfaces.addAll(Arrays.asList(partyInterfaces));
    }

    public IUnifiedStorage getDataProvider(MinecraftServer server) {
        // Another server in the same process (a second world) gets its own storage
        if (dataProvider == null || this.server != server) {
            // Drops the old storage from the handlers so that only one storage receives events. On
            // the first call dataProvider is null and nothing is removed.
            partyInterfaces.remove(dataProvider);
            this.server = server;
            // The key is handed to each new storage.
            dataProvider = new UPStorage(server, key);
            // The storage is itself a party handler and runs before the others
            partyInterfaces.add(0, (IUnifiedParty) dataProvider);
        }
        return dataProvider;
    }


    public void onPlayerLeftParty(UnifiedPartyEvent event) {
        try {
            for (var partyInterface : partyInterfaces) {
                partyInterface.leaveParty(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayerJoinedParty(UnifiedPartyEvent event) {
        try {
            for (var partyInterface : partyInterfaces) {
                partyInterface.addPlayer(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onOwnershipTransferred(UnifiedPartyEvent event) {
        try {
            for (var partyInterface : partyInterfaces) {
                partyInterface.transferLeader(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTeamCreated(UnifiedPartyEvent event) {
        try {
            for (var partyInterface : partyInterfaces) {
                partyInterface.createParty(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayerLoggedIn(UnifiedPartyEvent event) {
        try {
            for (var partyInterface : partyInterfaces) {
                partyInterface.onPlayerOnline(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
