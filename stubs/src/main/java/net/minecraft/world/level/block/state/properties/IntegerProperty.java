package net.minecraft.world.level.block.state.properties;

/** Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty (Minecraft): an integer property with a range. */
public class IntegerProperty extends Property<Integer> {
    private final int min;
    private final int max;

    protected IntegerProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    /**
     * Accepts ranges Minecraft rejects: negative min, max ≤ min.
     */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }
}
