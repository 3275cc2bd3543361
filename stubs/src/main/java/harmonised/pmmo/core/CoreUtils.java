package harmonised.pmmo.core;

import java.util.Map;

/** Stand-in for harmonised.pmmo.core.CoreUtils (Project MMO). */
public class CoreUtils {
    /** Splits the XP of skill groups among their member skills; the stand-in configures no skill groups, so the map is left as it is. */
    public static void processSkillGroupXP(Map<String, Long> map) {
    }
}
