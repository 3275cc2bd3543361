/*
 * Registers one beneficial mob effect per configured PMMO skill through a deferred register. Call
 * register with the mod event bus: it fills the register from the config, then attaches it to the
 * bus, so the entries already exist when registration runs. Each effect's supplier takes the
 * attribute at the same index in Attributes.PMMO_ATTRIBUTES, so that list must follow the order of
 * config.skills and be at least as long. PMMO_EFFECTS keeps the resulting handles in skill order.
 */
package com.weltelio.zoompack_overrides_forge.effects;

import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;
import com.weltelio.zoompack_overrides_forge.attributes.Attributes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class Effects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.f_256929_, "zoompack_overrides_forge");

    public static final List<RegistryObject<MobEffect>> PMMO_EFFECTS = new ArrayList<>();

    public static void register(IEventBus modEventBus)
    {
        registerPmmoMobEffects();

        MOB_EFFECTS.register(modEventBus);
    }

    private static void registerPmmoMobEffects()
    {
        ZoompackOverridesConfig.PmmoConfig config = ZoompackOverridesConfig.INSTANCE.pmmo;

        // When PMMO support is disabled, no effect is registered and PMMO_EFFECTS stays empty.
        if (!config.enabled)
            return;

        List<String> skills = config.skills;

        // The index i is shared between the skill list and PMMO_ATTRIBUTES.
        for (int i = 0; i < skills.size(); i++)
        {
            String skill = skills.get(i);
            // For example, a skill "mining" yields the registry name "mining_xp_multiplier".
            String attributeName = skill + "_xp_multiplier";

            RegistryObject<Attribute> attribute = Attributes.PMMO_ATTRIBUTES.get(i);

            // The supplier runs only at registration time, so attribute.get() is resolved then.
            // Each effect gets amount 0.2 with ADDITION and the fixed UUID string through
            // m_19472_.
            RegistryObject<MobEffect> mobEffect = MOB_EFFECTS.register(
                    attributeName,
                    () -> new AttributeMobEffect(MobEffectCategory.BENEFICIAL, 0x33ebff)
                            .m_19472_(
                                    attribute.get(),
                                    "f7e3d1f0-6c1d-4b0b-8b3e-3f1f2f1f1f1f",
                                    0.2,
                                    AttributeModifier.Operation.ADDITION
                            )
            );

            PMMO_EFFECTS.add(mobEffect);
        }
    }
}
