package net.minecraft.world.food;

/** Stand-in for net.minecraft.world.food.FoodData (Minecraft): a player's hunger, full at 20. */
public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
