/*
 * Forge event handlers that decide when currency is paid out through EconomyCommon. Smelting and
 * crafting go through onCooking. Crop clicks, anvil repairs, potion brewing and breaking blocks
 * whose item carries the forge:ores tag call dropCoins directly, each behind its own config
 * section's enabled flag and blacklist. Travel rewards use two static maps keyed by ServerPlayer:
 * the join handler seeds them from the walk and sprint stats, and the end-of-tick handler adds
 * each tick's stat growth to a running counter and pays out when that counter reaches the
 * threshold.
 */
package com.weltelio.zoompack_overrides_forge.economy;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.brewing.PlayerBrewedPotionEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EconomyEvents {
    /**
     * Smelted output is judged by the cooking config, so only food items that pass its meat-only
     * and blacklist checks pay out.
     */
    @SubscribeEvent
    public static void onSmelting(PlayerEvent.ItemSmeltedEvent event) {
        ItemStack itemStack = event.getSmelting();
        Player player = event.getEntity();

        EconomyCommon.onCooking(player, itemStack);
    }

    /**
     * Crafting reuses the cooking rules, so a crafted non-food item never drops coins.
     */
    @SubscribeEvent
    public static void onCrafting(PlayerEvent.ItemCraftedEvent event) {
        ItemStack itemStack = event.getCrafting();
        Player player = event.getEntity();

        EconomyCommon.onCooking(player, itemStack);
    }

    /**
     * Acts only on a CropBlock whose m_52307_ check on the current state is true. It then drops
     * the loot, runs the after-break step, pays coins at the block's position and writes the state
     * back with CropBlock.f_52244_ set to 0, so the crop stays in place rather than being broken.
     */
    private static void onHarvest(PlayerInteractEvent event) {
        var config = ZoompackOverrides.CONFIG.economy.harvest;

        if (!config.enabled) return;

        Level level = event.getLevel();
        BlockState blockState = level.m_8055_(event.getPos());
        Block block = blockState.m_60734_();

        // Checks block identifier against blacklist
        String blockIdentifier = ForgeRegistries.BLOCKS.getKey(block).toString();
        if (config.blacklist.contains(blockIdentifier)) return;

        if (block instanceof CropBlock cropBlock && cropBlock.m_52307_(blockState)) {
            Player player = event.getEntity();
            // The cast assumes a ServerLevel; both callers return early when the level's f_46443_
            // flag is set.
            ServerLevel serverLevel = (ServerLevel) event.getLevel();
            ItemStack itemInHand = player.m_21205_();
            BlockPos eventPos = event.getPos();

            // Drops the crop's loot, keeping one of each stack back as the replanted part
            Block.m_49874_(blockState, serverLevel, event.getPos(), null, player, itemInHand)
                .forEach(stack -> {
                    // Example: a stack of 3 drops 2, and a stack of 1 becomes empty and drops
                    // nothing.
                    stack.m_41764_(stack.m_41613_() - 1);
                    Block.m_49840_(level, eventPos, stack);
                });

            // Spawns the block's after-break extras
            blockState.m_222967_(serverLevel, eventPos, itemInHand, true);

            // Coins spawn at the crop's block coordinates, unlike the other handlers, which use
            // the player's position.
            EconomyCommon.dropCoins(
                    level,
                    config.baseChance,
                    event.getPos().m_123341_(),
                    event.getPos().m_123342_(),
                    event.getPos().m_123343_(),
                    config.noDimensionalMultiplier
            );

            level.m_46597_(event.getPos(), blockState.m_61124_(CropBlock.f_52244_, 0));

            // Cancelling stops the usual click handling from also acting on the block that was
            // just reset.
            if (event.isCancelable()) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onHarvestRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Both click events share onHarvest; this flag check keeps it off levels where f_46443_ is
        // set, which the ServerLevel cast there depends on.
        if (event.getLevel().f_46443_) return;
        onHarvest(event);
    }

    @SubscribeEvent
    public static void onHarvestLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getLevel().f_46443_) return;
        onHarvest(event);
    }

    @SubscribeEvent
    public static void onAnvilRepair(AnvilRepairEvent event) {
        var config = ZoompackOverrides.CONFIG.economy.anvil;

        if (!config.enabled) return;

        // The blacklist is checked against the repaired output item, not the inputs.
        Item result = event.getOutput().m_41720_();

        // Checks item identifier against blacklist
        String itemIdentifier = ForgeRegistries.ITEMS.getKey(result).toString();
        if (config.blacklist.contains(itemIdentifier)) return;

        Player player = event.getEntity();
        Level level = player.m_9236_();

        EconomyCommon.dropCoins(
                level,
                config.baseChance,
                (int) player.m_20185_(),
                (int) player.m_20186_(),
                (int) player.m_20189_(),
                config.noDimensionalMultiplier
        );
    }

    @SubscribeEvent
    public static void onPotionBrew(PlayerBrewedPotionEvent event) {
        var config = ZoompackOverrides.CONFIG.economy.brewing;

        if (!config.enabled) return;

        // Each PlayerBrewedPotionEvent is judged on its own stack, so the blacklist applies per
        // brewed item.
        Item result = event.getStack().m_41720_();

        // Checks item identifier against blacklist
        String itemIdentifier = ForgeRegistries.ITEMS.getKey(result).toString();
        if (config.blacklist.contains(itemIdentifier)) return;

        Player player = event.getEntity();
        Level level = player.m_9236_();

        EconomyCommon.dropCoins(
                level,
                config.baseChance,
                (int) player.m_20185_(),
                (int) player.m_20186_(),
                (int) player.m_20189_(),
                config.noDimensionalMultiplier
        );
    }

    /**
     * Coins spawn at the player's position, not the broken block's. The blacklist uses the block
     * id, but the ore test checks the block's item against the forge:ores item tag, so a block
     * whose item lacks that tag pays nothing.
     */
    @SubscribeEvent
    public static void onOreBreak(BlockEvent.BreakEvent event) {
        var config = ZoompackOverrides.CONFIG.economy.mining;

        if (!config.enabled) return;

        Player player = event.getPlayer();
        Level level = player.m_9236_();
        BlockState blockState = event.getState();
        Block block = blockState.m_60734_();
        Item blockItem = block.m_5456_();
        ItemStack blockItemStack = new ItemStack(blockItem);

        // Checks block identifier against blacklist
        String blockIdentifier = ForgeRegistries.BLOCKS.getKey(block).toString();
        if (config.blacklist.contains(blockIdentifier)) return;

        TagKey<Item> oreTag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "ores"));

        boolean isOre = blockItemStack.m_204117_(oreTag);

        if (isOre) EconomyCommon.dropCoins(
                level,
                config.baseChance,
                (int) player.m_20185_(),
                (int) player.m_20186_(),
                (int) player.m_20189_(),
                config.noDimensionalMultiplier
        );
    }

    /**
     * Progress toward the next payout, kept below the threshold after each payout; updated only
     * together with playerDistanceTravelled, so both maps hold the same players.
     */
    private static Map<ServerPlayer, Integer> currentPlayerDistanceTravelled = new HashMap<>();
    /**
     * Last-seen walk plus sprint stat total per player; each tick's difference from it is the
     * distance added.
     */
    private static Map<ServerPlayer, Integer> playerDistanceTravelled = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerJoin(EntityJoinLevelEvent event) {
        var config = ZoompackOverrides.CONFIG.economy.travel;

        if (!config.enabled) return;

        // Checks if Entity is Player
        if (event.getEntity() instanceof ServerPlayer player) {
            // Store the player's "Distance Travelled" Stats
            ServerStatsCounter stats = player.m_8951_();
            int distanceWalkedStat = stats.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12994_));
            int distanceSprintedStat = stats.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12996_));
            // Walk and sprint stats are summed, so other kinds of movement don't count toward
            // payouts.
            int totalDistance = distanceWalkedStat + distanceSprintedStat;

            playerDistanceTravelled.put(player, totalDistance);

            // Mod-internal method of keeping track of a player's distance travelled.
            currentPlayerDistanceTravelled.put(player, totalDistance % (int) (100 * config.distanceInMeters));
        }
    }

    /**
     * Runs once per server tick for every player seen joining a level and not removed since.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        var config = ZoompackOverrides.CONFIG.economy.travel;

        // While travel is disabled, nothing is counted and stale players are not pruned.
        if (!config.enabled) return;

        // Makes sure server tick is at END, and not START
        if (event.phase != TickEvent.Phase.END) return;

        // Players removed from their level (logged out, or replaced by a new object on respawn)
        // are dropped, so a respawned player's shared stats are not counted twice.
        playerDistanceTravelled.keySet().removeIf(ServerPlayer::m_213877_);
        // Both maps are pruned by the same test, so the get in the loop finds an entry for every
        // player it iterates.
        currentPlayerDistanceTravelled.keySet().removeIf(ServerPlayer::m_213877_);

        // Distance calculating algorithm
        for (var entry : playerDistanceTravelled.entrySet()) {
            ServerPlayer player = entry.getKey();
            ServerStatsCounter stats = player.m_8951_();
            int distanceWalkedStat = stats.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12994_));
            int distanceSprintedStat = stats.m_13015_(Stats.f_12988_.m_12902_(Stats.f_12996_));
            int totalDistance = distanceWalkedStat + distanceSprintedStat;
            // Example: a stored 1000 and a current 1030 give a delta of 30 for this tick.
            int deltaDistance = totalDistance - entry.getValue();

            // Replacing the value of a key already present is not a structural change to a
            // HashMap, so the put doesn't break the ongoing entrySet iteration.
            playerDistanceTravelled.put(player, totalDistance);
            currentPlayerDistanceTravelled.put(player, currentPlayerDistanceTravelled.get(player) + deltaDistance);

            // Checks for if the distance threshold has been reached.
            if (currentPlayerDistanceTravelled.get(player) >= (int) (100 * config.distanceInMeters)) {
                // Dispatches EconomyCommon.dropCoins
                EconomyCommon.dropCoins(
                        player.m_9236_(),
                        config.baseChance,
                        (int) player.m_20185_(),
                        (int) player.m_20186_(),
                        (int) player.m_20189_(),
                        config.noDimensionalMultiplier
                );

                // Keeps only the distance travelled past the threshold.
                currentPlayerDistanceTravelled.put(
                        player,
                        currentPlayerDistanceTravelled.get(player) % (int) (100 * config.distanceInMeters)
                );
            }
        }
    }

    // Bootstrap trigger
    public static void bootstrap() { }
}
