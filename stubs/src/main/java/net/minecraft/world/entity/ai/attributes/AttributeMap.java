package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft): the attribute instances an entity carries. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

    /** Gives the entity the attribute at its default base, as the entity type's attribute supplier does in the game. */
    public AttributeInstance add(Attribute attribute) {
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public Collection<AttributeInstance> m_22170_() {
        return instances.values();
    }
}
