package dev.shadowsoffire.attributeslib.impl;

import net.minecraft.world.entity.ai.attributes.Attribute;

/** Stand-in for dev.shadowsoffire.attributeslib.impl.BooleanAttribute (Attributes Lib): an attribute that is on (above 0) or off. */
public class BooleanAttribute extends Attribute {
    public BooleanAttribute(String descriptionId, boolean defaultValue) {
        super(descriptionId, defaultValue ? 1 : 0);
    }
}
