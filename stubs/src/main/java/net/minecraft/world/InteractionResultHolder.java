package net.minecraft.world;

/** Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft): a result with the object it concerns. */
public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }
}
