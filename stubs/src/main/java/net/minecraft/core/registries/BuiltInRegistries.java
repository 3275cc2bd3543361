package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistry;

/** Stand-in for net.minecraft.core.registries.BuiltInRegistries (Minecraft): the same maps Forge's registries hold. */
public class BuiltInRegistries {
    public static final Registry<Attribute> f_256951_ = ForgeRegistry.of(Registries.f_256728_);
}
