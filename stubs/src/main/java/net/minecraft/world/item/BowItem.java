package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.BowItem (Minecraft): the vanilla bow. */
public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }
}
