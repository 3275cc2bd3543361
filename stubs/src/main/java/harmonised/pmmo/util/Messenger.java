package harmonised.pmmo.util;

import harmonised.pmmo.api.enums.ReqType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for harmonised.pmmo.util.Messenger (Project MMO): tells players about denied actions. */
public class Messenger {
    public static void sendDenialMsg(ReqType reqType, Player player, Object... objects) {
        StringBuilder text = new StringBuilder("You lack the skill to " + reqType.name().toLowerCase());
        for (Object object : objects)
            text.append(' ').append(object instanceof ItemStack stack ? stack.m_41786_().getString() : String.valueOf(object));
        if (player instanceof ServerPlayer serverPlayer) serverPlayer.m_213846_(Component.m_237113_(text.toString()));
    }
}
