package net.minecraft.core;

/** Stand-in for net.minecraft.core.LayeredRegistryAccess (Minecraft): registry layers seen as one access. */
public class LayeredRegistryAccess<T> {
    private final RegistryAccess composite;

    public LayeredRegistryAccess(RegistryAccess composite) {
        this.composite = composite;
    }

    public RegistryAccess m_247579_() {
        return composite;
    }
}
