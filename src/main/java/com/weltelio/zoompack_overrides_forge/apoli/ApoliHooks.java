/*
 * Registers one Apoli entity condition, PmmoSkillCondition, under the id pmmo_skill in the
 * zoompack_overrides_forge namespace through a Forge DeferredRegister. bootstrap() must run while
 * the mod is being constructed, because it reads the mod event bus from FMLJavaModLoadingContext.
 */
package com.weltelio.zoompack_overrides_forge.apoli;

import io.github.edwinmindcraft.apoli.api.power.factory.EntityCondition;
import io.github.edwinmindcraft.apoli.api.registry.ApoliRegistries;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ApoliHooks {

    //Condition Hooks
    public static final DeferredRegister<EntityCondition<?>> ENTITY_CONDITIONS = DeferredRegister.create(ApoliRegistries.ENTITY_CONDITION_KEY, "zoompack_overrides_forge");

    /**
     * Holds no value until that bus has fired its registry event.
     */
    public static final RegistryObject<PmmoSkillCondition> PMMO_SKILL = ENTITY_CONDITIONS.register("pmmo_skill", PmmoSkillCondition::new);

    //Bus
    public static void bootstrap() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_CONDITIONS.register(bus);
    }
}
