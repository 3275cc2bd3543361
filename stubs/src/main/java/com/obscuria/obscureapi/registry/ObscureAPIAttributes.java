package com.obscuria.obscureapi.registry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** Stand-in for com.obscuria.obscureapi.registry.ObscureAPIAttributes (Obscure API): the armor penetration attribute. */
public class ObscureAPIAttributes {
    public static final Attribute PENETRATION = new RangedAttribute("attribute.obscure_api.penetration", 0, 0, 1);

    public static float getPenetration(LivingEntity entity) {
        AttributeInstance inst = entity.m_21051_(PENETRATION);
        return inst == null ? 0F : (float) inst.m_22135_();
    }
}
