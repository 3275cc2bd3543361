package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.Item (Minecraft). */
public class Item {
    protected final int maxStackSize;
    private final net.minecraft.world.food.FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
    }

    /** A stack of one of this item. */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** The food values of this item, or null when it is not food. */
    public net.minecraft.world.food.FoodProperties m_41473_() {
        return this.foodProperties;
    }

    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return false;
    }

    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        return com.google.common.collect.ImmutableMultimap.of();
    }

    public static class Properties {
        int maxStackSize = 64;
        net.minecraft.world.food.FoodProperties foodProperties;

        public Properties m_41489_(net.minecraft.world.food.FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
