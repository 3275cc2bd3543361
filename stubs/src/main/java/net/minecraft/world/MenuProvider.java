package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Stand-in for net.minecraft.world.MenuProvider (Minecraft): a menu builder with the screen's title. */
public interface MenuProvider extends MenuConstructor {
    Component m_5446_();
}
