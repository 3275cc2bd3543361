/*
 * Declares the mod's attributes in a Forge DeferredRegister: three fixed ones plus an xp
 * multiplier for each pmmo skill in the config. register() takes the mod event bus and must run
 * before that bus fires its registry event. registerPlayerAttributes() later handles an
 * EntityAttributeModificationEvent by adding every attribute, config-driven ones included, to
 * EntityType.f_20532_.
 */
package com.weltelio.zoompack_overrides_forge.attributes;

import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class Attributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.f_256728_, "zoompack_overrides_forge");
    /**
     * RangedAttribute takes default, minimum and maximum and clamps values to that range:
     * fisherman_luck starts at 0 within -10..100, lure_speed within -5..5, and unarmed_damage
     * within -10000..10000.
     */
    public static final RegistryObject<Attribute> FISHERMAN_LUCK = ATTRIBUTES.register("fisherman_luck", () -> new RangedAttribute("zoompack_overrides_forge:fisherman_luck", 0, -10, 100));
    public static final RegistryObject<Attribute> LURE_SPEED = ATTRIBUTES.register("lure_speed", () -> new RangedAttribute("zoompack_overrides_forge:lure_speed", 0, -5, 5));
    public static final RegistryObject<Attribute> UNARMED_DAMAGE = ATTRIBUTES.register("unarmed_damage", () -> new RangedAttribute("zoompack_overrides_forge:unarmed_damage", 0, -10000, 10000));
    public static final ResourceLocation UNARMED_ITEMS = new ResourceLocation("zoompack_overrides_forge", "unarmed_items");
    public static final TagKey<Item> UNARMED_ITEMS_TAG = ItemTags.create(UNARMED_ITEMS);
    /**
     * Filled by registerPmmoAttributes(); it stays empty when pmmo is disabled or no skills are
     * listed, leaving registerPlayerAttributes with the three fixed attributes.
     */
    public static final List<RegistryObject<Attribute>> PMMO_ATTRIBUTES = new ArrayList<>();

    public static void register(IEventBus modEventBus) {
        registerPmmoAttributes();
        // The skill entries are added before binding, so they take part in the registry event.
        ATTRIBUTES.register(modEventBus);
        AttributeEvents.register();
    }

    public static void registerPlayerAttributes(EntityAttributeModificationEvent e) {
        e.add(EntityType.f_20532_, FISHERMAN_LUCK.get());
        e.add(EntityType.f_20532_, LURE_SPEED.get());
        e.add(EntityType.f_20532_, UNARMED_DAMAGE.get());
        for (RegistryObject<Attribute> attribute : PMMO_ATTRIBUTES)
            e.add(EntityType.f_20532_, attribute.get());
    }

    private static void registerPmmoAttributes() {
        ZoompackOverridesConfig.PmmoConfig config = ZoompackOverridesConfig.INSTANCE.pmmo;
        if (!config.enabled) return;
        List<String> skills = config.skills;
        for (String skill : skills) {
            String attributeName = skill + "_xp_multiplier";
            // Example: skill mining yields id mining_xp_multiplier, default 1, range -10..100; a
            // skill listed twice makes DeferredRegister throw on the repeated name.
            RegistryObject<Attribute> attribute = ATTRIBUTES.register(attributeName, () -> new RangedAttribute("zoompack_overrides_forge:" + attributeName, 1, -10, 100));
            PMMO_ATTRIBUTES.add(attribute);
        }
    }
}
