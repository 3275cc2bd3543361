package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraft.world.inventory.SmithingMenu (Minecraft): the smithing table screen. */
public class SmithingMenu {
    /** Called when the player takes the result out of the output slot. */
    public void onTake(Player player, ItemStack stack) {
    }
}
