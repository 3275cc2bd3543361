package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for net.minecraft.world.level.block.Block (Minecraft). */
public class Block {
    /** The item registered under this block's id, or null when there is none. */
    public Item m_5456_() {
        var id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null ? null : ForgeRegistries.ITEMS.getValue(id);
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Ignores level, tool and entity here; Minecraft rolls the block's loot table instead.
        return state.m_60734_().drops(state);
    }

    /** Without loot tables a block drops one of its own item. */
    protected List<ItemStack> drops(BlockState state) {
        List<ItemStack> drops = new ArrayList<>();
        ItemStack own = new ItemStack(state.m_60734_().m_5456_());
        if (!own.m_41619_()) drops.add(own);
        return drops;
    }

    /** Spawns the stack as an item entity at the block's centre, on the server only. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        var center = pos.m_252807_();
        level.m_7967_(new ItemEntity(level, center.f_82479_, center.f_82480_, center.f_82481_, stack));
    }
}
