package harmonised.pmmo.core;

import java.util.HashMap;
import java.util.Map;
import harmonised.pmmo.config.Config;

/** Stand-in for harmonised.pmmo.core.CoreUtils (Project MMO). */
public class CoreUtils {
    /** Splits the XP of skill groups among their member skills. */
    public static void processSkillGroupXP(Map<String, Long> map) {
        Map<String, Map<String, Double>> groups = Config.SKILL_GROUPS.get();
        new HashMap<>(map).forEach((skill, xp) -> {
            if (!groups.containsKey(skill)) return;
            map.remove(skill);
            groups.get(skill).forEach((member, share) -> map.merge(member, (long) (xp * share), Long::sum));
        });
    }
}
