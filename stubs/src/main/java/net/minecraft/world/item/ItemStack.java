package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for net.minecraft.world.item.ItemStack (Minecraft): an item, a count and its enchantments. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);

    private final Item item;
    private int count;
    /**
     * Enchantments sit in this map, not in the tag as in Minecraft.
     */
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private CompoundTag tag;
    private Component hoverName;

    public ItemStack(Item item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public int m_41613_() {
        return this.m_41619_() ? 0 : this.count;
    }

    /** Forge: the food values of this stack's item for the given eater, or null when it is not food. */
    public FoodProperties getFoodProperties(LivingEntity entity) {
        return this.m_41619_() ? null : this.item.m_41473_();
    }

    public Item m_41720_() {
        return this.item;
    }

    /**
     * Minecraft uses modifiers stored in the tag first; this asks only the item.
     */
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return m_41619_() ? ImmutableMultimap.of() : this.item.m_7167_(slot);
    }

    /**
     * Minecraft also counts air as empty; this does not.
     */
    public boolean m_41619_() {
        return this.item == null || this.count <= 0;
    }

    /**
     * Minecraft returns the empty stack for an empty one and copies the tag and custom name; this
     * copy keeps neither.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(this.item);
        copy.count = this.count;
        copy.enchantments.putAll(this.enchantments);
        return copy;
    }

    /** Whether the item's registry id is in the tag's data files. */
    public boolean m_204117_(TagKey<Item> tag) {
        return !m_41619_() && tag.contains(ForgeRegistries.ITEMS.getKey(this.item));
    }

    public CompoundTag m_41784_() {
        if (this.tag == null) this.tag = new CompoundTag();
        return this.tag;
    }

    public ItemStack m_41714_(Component name) {
        this.hoverName = name;
        return this;
    }

    /** The custom name, else the item's registry id; empty stacks are air. */
    public Component m_41786_() {
        if (this.hoverName != null) return this.hoverName;
        return Component.m_237113_(m_41619_() ? "minecraft:air" : String.valueOf(ForgeRegistries.ITEMS.getKey(this.item)));
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        return this.enchantments;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    public void m_41663_(Enchantment enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }

    public boolean m_41614_() {
        return getFoodProperties(null) != null;
    }

    /** Finishes using the stack, as its item does. */
    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return this.item.m_5922_(this, level, entity);
    }
}
