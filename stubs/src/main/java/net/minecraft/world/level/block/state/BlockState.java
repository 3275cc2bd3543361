package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft). */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values = new HashMap<>();

    public BlockState(Block block) {
        this.block = block;
    }

    /** A copy of this state with the property set to the value. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        BlockState copy = new BlockState(this.block);
        copy.values.putAll(this.values);
        copy.values.put(property, value);
        return copy;
    }

    /** The property's value, or null when it was never set. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // Unset properties give null here; Minecraft throws for a property the state lacks.
        return (T) this.values.get(property);
    }

    /** Extras a block spawns after being broken; plain blocks spawn none. */
    public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
    }

    public Block m_60734_() {
        return this.block;
    }
}
