package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraftforge.items.ItemStackHandler (Forge): a fixed number of item slots. */
public class ItemStackHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        this.stacks = new ItemStack[size];
        Arrays.fill(this.stacks, ItemStack.f_41583_);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        // There is no slot range check or onContentsChanged call here, unlike Forge.
        stacks[slot] = stack;
    }
}
