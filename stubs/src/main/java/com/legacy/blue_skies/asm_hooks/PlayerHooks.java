package com.legacy.blue_skies.asm_hooks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for com.legacy.blue_skies.asm_hooks.PlayerHooks (Blue Skies): slows mining with nerfed tools. */
public class PlayerHooks {
    private static final Set<Item> NERFED_ITEMS_CACHE = new HashSet<>();
    private static final String[] NERFABLE_ITEM_NAMES = {"pickaxe", "axe", "shovel", "hoe", "sword"};

    public static float modifyBreakSpeed(float newBreakSpeed, BlockState state, BlockPos pos, Player player) {
        return isNerfableTool(player.m_21205_(), state) ? newBreakSpeed / 5.0F : newBreakSpeed;
    }

    /** A tool is nerfable when its registry path names one of the nerfable tool kinds. */
    public static boolean isNerfableTool(ItemStack stack, BlockState state) {
        if (stack.m_41619_()) return false;
        if (NERFED_ITEMS_CACHE.isEmpty()) {
            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
                for (String name : NERFABLE_ITEM_NAMES) {
                    if (path.endsWith(name)) NERFED_ITEMS_CACHE.add(item);
                }
            }
        }
        return NERFED_ITEMS_CACHE.contains(stack.m_41720_());
    }
}
