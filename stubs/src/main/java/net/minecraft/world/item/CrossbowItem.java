package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.CrossbowItem (Minecraft): the vanilla crossbow. */
public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }
}
