package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import net.minecraft.world.item.ItemStack;

/** Stand-in for net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper (Sophisticated Backpacks): access to a backpack stack. */
public interface IBackpackWrapper {
    ItemStack getBackpack();
}
