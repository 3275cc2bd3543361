package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

/** Stand-in for net.minecraft.world.item.ShieldItem (Minecraft): the vanilla shield. */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }

    /** Shields mend with planks. */
    @Override
    public boolean m_6832_(ItemStack shield, ItemStack repairCandidate) {
        return repairCandidate.m_204117_(ItemTags.f_13168_) || super.m_6832_(shield, repairCandidate);
    }
}
