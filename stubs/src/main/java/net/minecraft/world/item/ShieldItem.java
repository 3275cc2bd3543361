package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.ShieldItem (Minecraft): the vanilla shield. */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}
