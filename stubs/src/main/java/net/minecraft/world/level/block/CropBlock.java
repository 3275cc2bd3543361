package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in for net.minecraft.world.level.block.CropBlock (Minecraft): a crop that ages from 0 to 7. */
public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);

    public boolean m_52307_(BlockState state) {
        Integer age = state.m_61143_(f_52244_);
        return age != null && age >= 7;
    }

    /** A mature crop yields two of its item. */
    @Override
    protected List<ItemStack> drops(BlockState state) {
        List<ItemStack> drops = super.drops(state);
        // Fixed two here; Minecraft crops roll loot tables instead.
        if (m_52307_(state)) drops.forEach(stack -> stack.m_41764_(2));
        return drops;
    }
}
