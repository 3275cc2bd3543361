package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for net.minecraftforge.event.entity.EntityAttributeModificationEvent (Forge): mods add attributes to existing entity types. */
public class EntityAttributeModificationEvent extends Event {
    private final Map<EntityType<?>, List<Attribute>> added = new LinkedHashMap<>();

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        added.computeIfAbsent(entityType, type -> new ArrayList<>()).add(attribute);
        entityType.attributes.add(attribute);
    }
}
