package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraftforge.event.entity.player.AnvilRepairEvent (Forge): a player took an anvil's output. */
public class AnvilRepairEvent extends PlayerEvent {
    private final ItemStack output;

    public AnvilRepairEvent(Player player, ItemStack output) {
        super(player);
        this.output = output;
    }

    public ItemStack getOutput() {
        return output;
    }
}
