package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft): matches stacks of any of its items. */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient();

    private final List<Item> items;

    public Ingredient(Item... items) {
        this.items = List.of(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        // The empty ingredient never matches here, unlike Minecraft, where it matches an empty
        // stack.
        return stack != null && items.contains(stack.m_41720_());
    }
}
