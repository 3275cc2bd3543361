package harmonised.pmmo.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for harmonised.pmmo.config.Config (Project MMO): the server config values the mod reads. */
public class Config {
    public static final AtomicReference<Map<String, Double>> SKILL_MODIFIERS = new AtomicReference<>(new HashMap<>());
    public static final AtomicReference<Double> GLOBAL_MODIFIER = new AtomicReference<>(1.0);
    public static final AtomicReference<Double> PARTY_BONUS = new AtomicReference<>(1.0);
    /** Skill groups: a group skill's XP goes to its member skills, each getting its share (a fraction). */
    public static final AtomicReference<Map<String, Map<String, Double>>> SKILL_GROUPS = new AtomicReference<>(new HashMap<>());
}
