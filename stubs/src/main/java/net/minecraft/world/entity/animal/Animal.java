package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/** Stand-in for net.minecraft.world.entity.animal.Animal (Minecraft): a mob that breeds. */
public class Animal extends PathfinderMob {
    private ServerPlayer loveCause;

    /** Puts the animal in love, credited to the player when it is a server player. */
    public void m_27595_(Player player) {
        // Vanilla also starts a 600-tick love timer here.
        this.loveCause = player instanceof ServerPlayer serverPlayer ? serverPlayer : null;
    }

    /** The player who fed this animal into love mode, if any. */
    public ServerPlayer m_27592_() {
        return loveCause;
    }
}
