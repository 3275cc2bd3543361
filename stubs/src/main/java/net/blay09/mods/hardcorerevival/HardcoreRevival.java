package net.blay09.mods.hardcorerevival;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.hardcorerevival.capability.HardcoreRevivalData;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.EventPriority;

/** Stand-in for net.blay09.mods.hardcorerevival.HardcoreRevival (Hardcore Revival). */
public class HardcoreRevival {
    /** Registers the revival data with Balm's providers and gives every player its own, as the mod does when it loads. */
    public static void initialize() {
        Balm.getProviders().register(HardcoreRevivalData.class, new CapabilityToken<>() {});
        Capability<HardcoreRevivalData> capability = CapabilityManager.get(new CapabilityToken<>() {});
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AttachCapabilitiesEvent.class, event -> {
            if (!(event.getObject() instanceof Player)) return;
            LazyOptional<HardcoreRevivalData> data = LazyOptional.of(() -> new HardcoreRevivalData() {
                private boolean knockedOut;

                @Override
                public boolean isKnockedOut() {
                    return knockedOut;
                }

                @Override
                public void setKnockedOut(boolean knockedOut) {
                    this.knockedOut = knockedOut;
                }
            });
            event.addCapability(new ResourceLocation("hardcorerevival", "data"), new ICapabilityProvider() {
                @Override
                public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return cap == capability ? data.cast() : LazyOptional.empty();
                }
            });
        });
    }
}
