package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

/** Stand-in for net.minecraft.world.item.FishingRodItem (Minecraft): casts a hook with the rod's lure speed and luck. */
public class FishingRodItem extends Item {
    public FishingRodItem(Item.Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The stand-in has no Lure or Luck of the Sea enchantments, so both start at 0.
        int lureSpeed = 0;
        int luck = 0;
        // Always casts; vanilla reels in an existing hook instead.
        level.m_7967_(new FishingHook(player, level, luck, lureSpeed));
        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }
}
