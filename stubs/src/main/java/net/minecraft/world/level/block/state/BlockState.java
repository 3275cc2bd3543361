package net.minecraft.world.level.block.state;

/** Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft). */
public class BlockState {
    private final net.minecraft.world.level.block.Block block;
    private final java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values = new java.util.HashMap<>();

    /** A copy of this state with the property set to the value. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property<T> property, V value) {
        BlockState copy = new BlockState(this.block);
        copy.values.putAll(this.values);
        copy.values.put(property, value);
        return copy;
    }

    /** The property's value, or null when it was never set. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(net.minecraft.world.level.block.state.properties.Property<T> property) {
        return (T) this.values.get(property);
    }

    /** Extras a block spawns after being broken; plain blocks spawn none. */
    public void m_222967_(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, net.minecraft.world.item.ItemStack tool, boolean dropExperience) {
    }

    public BlockState(net.minecraft.world.level.block.Block block) {
        this.block = block;
    }

    public net.minecraft.world.level.block.Block m_60734_() {
        return this.block;
    }
}
