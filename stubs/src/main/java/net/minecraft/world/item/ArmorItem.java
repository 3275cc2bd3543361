package net.minecraft.world.item;

/** Stand-in for net.minecraft.world.item.ArmorItem (Minecraft): a piece of armor of one material and type. */
public class ArmorItem extends Item {
    protected final ArmorMaterial material;
    protected final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
