package harmonised.pmmo.api.events;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for harmonised.pmmo.api.events.XpEvent (Project MMO): XP about to be awarded to a player in one skill. */
@Cancelable
public class XpEvent extends Event {
    private final Player player;
    public String skill;
    public long amountAwarded;

    public XpEvent(Player player, String skill, long amountAwarded) {
        this.player = player;
        this.skill = skill;
        this.amountAwarded = amountAwarded;
    }

    public Player getEntity() {
        return player;
    }
}
