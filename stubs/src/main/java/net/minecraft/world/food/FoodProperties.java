package net.minecraft.world.food;

/** Stand-in for net.minecraft.world.food.FoodProperties (Minecraft): what eating an item gives. */
public class FoodProperties {
    /**
     * Minecraft also keeps saturation, effects and eating flags; this has none.
     */
    private final boolean meat;
    private final int nutrition;

    public FoodProperties(boolean meat) {
        this(meat, 0);
    }

    public FoodProperties(boolean meat, int nutrition) {
        this.meat = meat;
        this.nutrition = nutrition;
    }

    public int m_38744_() {
        return nutrition;
    }

    public boolean m_38746_() {
        return meat;
    }
}
