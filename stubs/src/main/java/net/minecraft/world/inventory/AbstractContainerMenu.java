package net.minecraft.world.inventory;

/** Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft): an open container screen's server side. */
public abstract class AbstractContainerMenu {
    public final int f_38840_;

    protected AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }
}
