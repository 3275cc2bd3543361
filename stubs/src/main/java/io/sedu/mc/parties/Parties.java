package io.sedu.mc.parties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stand-in for io.sedu.mc.parties.Parties (Parties mod): the mod's main class, here only its logger. */
public class Parties {
    public static final Logger LOGGER = LoggerFactory.getLogger("parties");
}
