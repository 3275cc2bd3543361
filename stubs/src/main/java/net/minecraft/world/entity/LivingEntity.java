package net.minecraft.world.entity;

/** Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft). */
public class LivingEntity extends net.minecraft.world.entity.Entity {
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private float maxHealth = 20.0F;
    private float health = 20.0F;
    private net.minecraft.world.item.ItemStack mainHandItem = net.minecraft.world.item.ItemStack.f_41583_;
    private boolean usingItem;
    private final net.minecraft.world.entity.ai.attributes.AttributeMap attributes = new net.minecraft.world.entity.ai.attributes.AttributeMap();
    private final java.util.Map<net.minecraft.world.effect.MobEffect, net.minecraft.world.effect.MobEffectInstance> activeEffects = new java.util.LinkedHashMap<>();
    private final java.util.Map<EquipmentSlot, net.minecraft.world.item.ItemStack> armorAndOffhand = new java.util.EnumMap<>(EquipmentSlot.class);

    public net.minecraft.world.entity.ai.attributes.AttributeMap m_21204_() {
        return this.attributes;
    }

    public net.minecraft.world.entity.ai.attributes.AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        net.minecraft.world.entity.ai.attributes.AttributeInstance instance = m_21051_(attribute);
        return instance == null ? 0.0 : instance.m_22135_();
    }

    public int m_21230_() {
        return (int) Math.floor(m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_));
    }

    public java.util.Collection<net.minecraft.world.effect.MobEffectInstance> m_21220_() {
        return this.activeEffects.values();
    }

    public net.minecraft.world.item.ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.mainHandItem : this.armorAndOffhand.getOrDefault(slot, net.minecraft.world.item.ItemStack.f_41583_);
    }

    /** Wears down armor; a plain living entity has none to wear down. */
    protected void hurtArmor(net.minecraft.world.damagesource.DamageSource source, float damage) {
    }

    protected float getDamageAfterArmorAbsorb(net.minecraft.world.damagesource.DamageSource source, float damage) {
        hurtArmor(source, damage);
        return net.minecraft.world.damagesource.CombatRules.m_19272_(damage, m_21230_(), (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22285_));
    }

    public float m_21223_() {
        return this.health;
    }

    public float m_21233_() {
        return this.maxHealth;
    }

    public net.minecraft.world.item.ItemStack m_21205_() {
        return this.mainHandItem;
    }

    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand hand) {
        return hand == net.minecraft.world.InteractionHand.MAIN_HAND ? m_21205_() : m_6844_(EquipmentSlot.OFFHAND);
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
