package net.blay09.mods.balm.api.provider;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** Stand-in for net.blay09.mods.balm.api.provider.BalmProviders (Balm): data that mods attach to entities, found by its class. */
public class BalmProviders {
    private final Map<Class<?>, Capability<?>> capabilities = new HashMap<>();

    public <T> void register(Class<T> clazz, CapabilityToken<T> token) {
        capabilities.put(clazz, CapabilityManager.get(token));
    }

    /** The provider's data of that class, or null when the class was never registered or the provider has none. */
    @SuppressWarnings("unchecked")
    public <T> T getProvider(Object provider, Class<T> clazz) {
        Capability<T> capability = (Capability<T>) capabilities.get(clazz);
        if (capability == null || !(provider instanceof ICapabilityProvider capabilityProvider)) return null;
        return capabilityProvider.getCapability(capability).orElse(null);
    }
}
