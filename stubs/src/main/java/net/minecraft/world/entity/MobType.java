package net.minecraft.world.entity;

/** Stand-in for net.minecraft.world.entity.MobType (Minecraft): a creature group that some enchantments target. */
public class MobType {
    public static final MobType f_21640_ = new MobType();
    public static final MobType f_21641_ = new MobType();
    public static final MobType f_21642_ = new MobType();
}
