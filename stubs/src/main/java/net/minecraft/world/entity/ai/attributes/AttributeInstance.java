package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft): an entity's base value and modifiers for one attribute. */
public class AttributeInstance {
    private final Attribute attribute;
    /**
     * There is no split between permanent and transient modifiers as in the game; all of them are
     * kept in one map by id.
     */
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public Attribute m_22099_() {
        return attribute;
    }

    public double m_22115_() {
        return baseValue;
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22118_(AttributeModifier modifier) {
        // A modifier whose id is already present replaces the old one here, while the game throws
        // instead.
        modifiers.put(modifier.m_22209_(), modifier);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
        Set<AttributeModifier> result = new HashSet<>();
        for (AttributeModifier modifier : modifiers.values())
            if (modifier.m_22217_() == operation) result.add(modifier);
        return result;
    }

    public Set<AttributeModifier> m_22122_() {
        return new HashSet<>(modifiers.values());
    }

    /** Base plus additions, times (1 + sum of base multipliers), times each (1 + total multiplier), then clamped. */
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION)) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) value += base * m.m_22218_();
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }
}
