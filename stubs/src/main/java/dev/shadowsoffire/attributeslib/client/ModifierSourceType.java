package dev.shadowsoffire.attributeslib.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** Stand-in for dev.shadowsoffire.attributeslib.client.ModifierSourceType (Attributes Lib): a kind of modifier source, registered once. */
public abstract class ModifierSourceType<T> {
    public static final List<ModifierSourceType<?>> SOURCE_TYPES = new ArrayList<>();

    public static <T> ModifierSourceType<T> register(ModifierSourceType<T> type) {
        SOURCE_TYPES.add(type);
        return type;
    }

    public abstract void extract(LivingEntity entity, BiConsumer<AttributeModifier, ModifierSource<?>> map);

    public abstract int getPriority();
}
