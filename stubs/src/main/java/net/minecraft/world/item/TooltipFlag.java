package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.TooltipFlag (Minecraft): how much detail tooltips show. */
public interface TooltipFlag {
    class Default implements TooltipFlag {
        public static final Default f_256752_ = new Default();
    }
}
