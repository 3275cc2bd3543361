package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft). */
public class LivingEntity extends Entity {
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private float maxHealth = 20.0F;
    private float health = 20.0F;
    private ItemStack mainHandItem = ItemStack.f_41583_;
    private boolean usingItem;
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> armorAndOffhand = new EnumMap<>(EquipmentSlot.class);

    {
        if (m_6095_() != null) m_6095_().attributes.forEach(attributes::add);
    }

    public AttributeMap m_21204_() {
        return this.attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        // A missing attribute reads as 0 here; the game falls back to the entity type's defaults
        // and throws when they lack it.
        return instance == null ? 0.0 : instance.m_22135_();
    }

    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    public Collection<MobEffectInstance> m_21220_() {
        return this.activeEffects.values();
    }

    /** Applies the effect and its attribute modifiers, replacing the same effect's. */
    public boolean m_7292_(MobEffectInstance instance) {
        // Any active instance of the same effect is simply replaced, while the game merges the two
        // and keeps the stronger or longer one.
        m_21195_(instance.m_19544_());
        this.activeEffects.put(instance.m_19544_(), instance);
        instance.m_19544_().m_6385_(this, this.attributes, instance.m_19564_());
        return true;
    }

    /** Ends the effect, taking its attribute modifiers away; false when it was not active. */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = this.activeEffects.remove(effect);
        if (old != null) effect.m_6386_(this, this.attributes, old.m_19564_());
        return old != null;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.mainHandItem : this.armorAndOffhand.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** Wears down armor; a plain living entity has none to wear down. */
    protected void hurtArmor(DamageSource source, float damage) {
    }

    protected float getDamageAfterArmorAbsorb(DamageSource source, float damage) {
        hurtArmor(source, damage);
        return CombatRules.m_19272_(damage, m_21230_(), (float) m_21133_(Attributes.f_22285_));
    }

    /** Hurts this entity as the game does: LivingHurtEvent, armor, LivingDamageEvent, then health; false when cancelled or nothing is left. */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return false;
        // Unlike the game, no LivingAttackEvent comes first, and the amount after armor goes
        // straight to LivingDamageEvent, with no magic, resistance or absorption step.
        LivingDamageEvent damage = new LivingDamageEvent(this, source, getDamageAfterArmorAbsorb(source, hurt.getAmount()));
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0.0F) return false;
        this.health = Math.max(0.0F, this.health - damage.getAmount());
        if (source.m_7639_() instanceof LivingEntity attacker) {
            this.lastHurtByMob = attacker;
            this.lastHurtByMobTimestamp = this.f_19797_;
            attacker.lastHurtMob = this;
        }
        return true;
    }

    public float m_21223_() {
        return this.health;
    }

    public float m_21233_() {
        // This is always 20 here, while the game reads the max-health attribute.
        return this.maxHealth;
    }

    public ItemStack m_21205_() {
        return this.mainHandItem;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) this.mainHandItem = stack;
        else this.armorAndOffhand.put(EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_6844_(EquipmentSlot.OFFHAND);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    public boolean m_6117_() {
        return this.usingItem;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public LivingEntity m_21188_() {
        return this.lastHurtByMob;
    }

    public int m_21213_() {
        return this.lastHurtByMobTimestamp;
    }

    public LivingEntity m_21214_() {
        return this.lastHurtMob;
    }
}
