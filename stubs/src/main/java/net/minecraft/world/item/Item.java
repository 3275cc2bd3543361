package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.world.item.Item (Minecraft). */
public class Item {
    protected final int maxStackSize;
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
    }

    /** A stack of one of this item. */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** The food values of this item, or null when it is not food. */
    public FoodProperties m_41473_() {
        return this.foodProperties;
    }

    public int m_41459_() {
        return this.maxStackSize;
    }

    /** Finishes using the stack: eating a food takes one from it; returns what is left in hand. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Vanilla also feeds the eater and keeps the stack for creative players.
        if (stack.m_41614_()) stack.m_41764_(stack.m_41613_() - 1);
        return stack;
    }

    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return false;
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties foodProperties;

        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
