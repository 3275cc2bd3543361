/*
 * Exposes the static map from player to party index that PmmoPartyImpl edits directly.
 */
package com.weltelio.zoompack_overrides_forge.unifiedParty.impl;

import java.util.Map;
import java.util.UUID;

public class PmmoPartyUtilsAccessor {

    public static Map<UUID, Integer> playerToPartyMap;
}
