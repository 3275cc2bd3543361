package net.minecraft.world.food;

/** Stand-in for net.minecraft.world.food.FoodProperties (Minecraft): what eating an item gives. */
public class FoodProperties {
    private final boolean meat;

    public FoodProperties(boolean meat) {
        this.meat = meat;
    }

    public boolean m_38746_() {
        return meat;
    }
}
