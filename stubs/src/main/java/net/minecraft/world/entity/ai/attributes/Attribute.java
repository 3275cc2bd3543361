package net.minecraft.world.entity.ai.attributes;

import dev.shadowsoffire.attributeslib.api.IFormattableAttribute;

/** Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft): a named value with a default. */
public class Attribute implements IFormattableAttribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() {
        return defaultValue;
    }

    public double m_6740_(double value) {
        return value;
    }

    public String m_22087_() {
        return descriptionId;
    }
}
