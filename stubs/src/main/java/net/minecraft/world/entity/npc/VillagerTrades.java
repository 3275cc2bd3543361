package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for net.minecraft.world.entity.npc.VillagerTrades (Minecraft): the villager trade kinds. */
public class VillagerTrades {
    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }

    /** Sells a map to a structure of the given tag for emeralds. */
    public static class TreasureMapForEmeralds implements ItemListing {
        private final int emeraldCost;
        private final TagKey<Structure> destination;
        private final String displayName;
        private final MapDecoration.Type destinationType;
        private final int maxUses;
        private final int villagerXp;

        public TreasureMapForEmeralds(int emeraldCost, TagKey<Structure> destination, String displayName, MapDecoration.Type destinationType, int maxUses, int villagerXp) {
            this.emeraldCost = emeraldCost;
            this.destination = destination;
            this.displayName = displayName;
            this.destinationType = destinationType;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            ItemStack emeralds = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("emerald")));
            emeralds.m_41764_(emeraldCost);
            ItemStack map = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("filled_map")));
            return new MerchantOffer(emeralds, map, maxUses, villagerXp, 0.2F);
        }
    }
}
