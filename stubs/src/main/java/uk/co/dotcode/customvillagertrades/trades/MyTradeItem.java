package uk.co.dotcode.customvillagertrades.trades;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for uk.co.dotcode.customvillagertrades.trades.MyTradeItem (Custom Villager Trades): one item of a configured trade. */
public class MyTradeItem {
    public String item;
    public int amount = 1;
    public String mapStructure;
    public String customName;

    /** Builds the configured item, its count raised by the modifier. */
    public ItemStack createItemStack(int modifier, Entity entity) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)));
        stack.m_41764_(amount + modifier);
        return stack;
    }
}
