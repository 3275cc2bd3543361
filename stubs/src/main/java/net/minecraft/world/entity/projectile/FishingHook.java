package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Stand-in for net.minecraft.world.entity.projectile.FishingHook (Minecraft): a cast bobber, reeled in by retrieve. */
public class FishingHook extends Entity {
    private final Entity owner;
    private final int luck;
    private final int lureSpeed;
    /** The parameters of the last loot roll, with its luck. */
    public LootParams lootParams;

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        this.owner = player;
        this.luck = Math.max(0, luck);
        this.lureSpeed = Math.max(0, lureSpeed);
        m_284535_(level);
    }

    public int lureSpeed() {
        return lureSpeed;
    }

    public Entity m_19749_() {
        return owner;
    }

    /** Reels in on the server, building the fishing loot parameters with the hook's luck plus the player's; returns the rod damage. */
    public int retrieve(ItemStack stack) {
        if (!(m_9236_() instanceof ServerLevel level) || !(owner instanceof Player player)) return 0;
        LootParams lootParams = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, m_20182_())
                .m_287286_(LootContextParams.f_81463_, stack)
                .m_287286_(LootContextParams.f_81455_, this)
                .m_287239_(luck + player.m_36336_())
                .m_287235_(LootContextParamSets.f_81414_);
        this.lootParams = lootParams;
        // Returns 1 without dropping loot; vanilla drops loot only on a bite, and its damage
        // depends on the outcome.
        return 1;
    }
}
