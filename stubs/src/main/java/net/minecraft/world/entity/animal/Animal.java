package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.PathfinderMob;

/** Stand-in for net.minecraft.world.entity.animal.Animal (Minecraft): a mob that breeds. */
public class Animal extends PathfinderMob {
    private ServerPlayer loveCause;

    /** The player who fed this animal into love mode, if any. */
    public ServerPlayer m_27592_() {
        return loveCause;
    }
}
