package net.minecraft.world.entity.npc;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

    /** Sells a map to the nearest structure of the given tag for emeralds; none on the client or when no such structure is found. */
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
            if (!(trader.m_9236_() instanceof ServerLevel level)) return null;
            BlockPos pos = level.m_215011_(destination, trader.m_20183_(), 100, true);
            if (pos == null) return null;
            ItemStack emeralds = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("emerald")));
            emeralds.m_41764_(emeraldCost);
            // Minecraft also asks for a compass and builds a real map with a biome preview and a
            // marker of destinationType; this stub writes only x and z into a tag and ignores
            // destinationType.
            ItemStack map = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("filled_map")));
            CompoundTag target = new CompoundTag();
            target.m_128405_("x", pos.m_123341_());
            target.m_128405_("z", pos.m_123343_());
            map.m_41784_().m_128365_("Decoration", target);
            // Literal here; Minecraft translates displayName as a key.
            map.m_41714_(Component.m_237113_(displayName));
            return new MerchantOffer(emeralds, map, maxUses, villagerXp, 0.2F);
        }
    }
}
