/*
 * Listens on the Forge bus and, while the enchantment config is enabled, scales weapon damage by
 * the damage enchantments on an item. The tooltip handler rewrites the "Attack Damage" line to
 * show the boosted value. The hurt handler raises the actual damage dealt by a player. Both
 * handlers read each DamageEnchantment's f_44621_ as 0, 1 or 2 and add base × per-level multiplier
 * × level for each one. The tooltip counts types 1 and 2 regardless of target, while the hurt
 * handler adds them only when the victim's m_6336_() matches the listed MobType.
 */
package com.weltelio.zoompack_overrides_forge.enchant;

import com.weltelio.zoompack_overrides_forge.ZoompackOverrides;

import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EnchantmentHooks {
    @SubscribeEvent
    public static void onItemTooltipEvent(ItemTooltipEvent event) {
        if (!ZoompackOverrides.CONFIG.enchantment.enabled)
            return;

        ItemStack item = event.getItemStack();

        if (item == null)
            return;

        Map<Enchantment, Integer> enchantments = item.getAllEnchantments();

        List<Component> lines = event.getToolTip();

        Component lineToReplace = null;
        String newText = "";

        boolean parsingFailed = false;

        // If several lines match, the last one is replaced, and a parse failure on any of them
        // cancels the rewrite.
        for (Component line : lines) {
            String lineString = line.getString();

            if (lineString.contains("Attack Damage")) {
                lineToReplace = line;

                float currentBoost = 0;

                // The search starts at index 1 to step past the line's leading space. For " 7
                // Attack Damage" the substring is " 7", and parseFloat ignores the surrounding
                // whitespace and returns 7.
                int firstSpaceInString = lineString.indexOf(' ', 1);

                String damageNumberString = lineString.substring(0, firstSpaceInString);

                try {
                    float damageValue = Float.parseFloat(damageNumberString);

                    for (Enchantment enchantment : enchantments.keySet()) {
                        if (enchantment == null)
                            continue;

                        if (!(enchantment instanceof DamageEnchantment damageEnchantment))
                            continue;

                        int type = damageEnchantment.f_44621_;
                        int level = item.getEnchantmentLevel(enchantment);

                        if (type == 0) {
                            //Sharpness
                            float finalMultiplier = ZoompackOverrides.CONFIG.enchantment.sharpnessTotalDamageMultiplierPerLevel * level;

                            // Every bonus is computed from the unboosted damageValue, so bonuses
                            // add up rather than compound.
                            currentBoost += damageValue * finalMultiplier;
                        } else if (type == 1) {
                            //Smite
                            float finalMultiplier = ZoompackOverrides.CONFIG.enchantment.smiteUndeadTotalDamageMultiplierPerLevel * level;

                            currentBoost += damageValue * finalMultiplier;
                        } else if (type == 2) {
                            //Bane Of Arthropods
                            float finalMultiplier = ZoompackOverrides.CONFIG.enchantment.baneArthropodsTotalDamageMultiplierPerLevel * level;

                            currentBoost += damageValue * finalMultiplier;
                        }
                    }

                    // Worked case: base 7, Sharpness level 3, multiplier 0.1 gives a boost of 7 ×
                    // 0.3 = 2.1 and a final of 9.1, shown as " 9.1 Attack Damage".
                    float finalDamage = damageValue + currentBoost;

                    String finalDamageFormatted = String.format("%.1f", finalDamage);

                    lineString = " " + finalDamageFormatted + " Attack Damage";

                    newText = lineString;
                } catch (NumberFormatException e) {
                    parsingFailed = true;
                }
            }
        }

        if (lineToReplace == null || parsingFailed)
            return;

        // The new literal component is built from newText and carries over the replaced line's
        // m_7383_() value through m_6270_.
        int lineToReplaceIndex = lines.indexOf(lineToReplace);

        lines.set(lineToReplaceIndex, Component.m_237113_(newText).m_6270_(lineToReplace.m_7383_()));
    }

    @SubscribeEvent
    public static void onLivingHurtEvent(LivingHurtEvent event) {
        if (!ZoompackOverrides.CONFIG.enchantment.enabled)
            return;

        float amount = event.getAmount();

        DamageSource source = event.getSource();

        // Only damage of source type DamageTypes.f_268464_ is adjusted.
        if (!source.m_276093_(DamageTypes.f_268464_))
            return;

        Entity entity = source.m_7639_();

        // Damage whose m_7639_() entity is not a player is left unchanged.
        Player player = entity instanceof Player ? (Player) entity : null;

        if (player == null)
            return;

        ItemStack item = player.m_21205_();
        if (item == null)
            return;

        Map<Enchantment, Integer> enchantments = item.getAllEnchantments();

        // finalValue starts at amount and each bonus uses the original amount. For example, 6
        // damage with Smite level 5 at 0.05 against a matching target gives 6 + 6 × 0.25 = 7.5.
        float finalValue = amount;

        for (Enchantment enchantment : enchantments.keySet()) {
            if (enchantment == null)
                continue;

            if (!(enchantment instanceof DamageEnchantment damageEnchantment))
                continue;

            int type = damageEnchantment.f_44621_;
            int level = item.getEnchantmentLevel(enchantment);

            if (type == 0) {
                //Sharpness
                float finalMultiplier = ZoompackOverrides.CONFIG.enchantment.sharpnessTotalDamageMultiplierPerLevel * level;

                finalValue += amount * finalMultiplier;
            } else if (type == 1 && event.getEntity().m_6336_() == MobType.f_21641_) {
                //Smite
                float finalMultiplier = ZoompackOverrides.CONFIG.enchantment.smiteUndeadTotalDamageMultiplierPerLevel * level;

                finalValue += amount * finalMultiplier;
            } else if (type == 2 && event.getEntity().m_6336_() == MobType.f_21642_) {
                //Bane Of Arthropods
                float finalMultiplier = ZoompackOverrides.CONFIG.enchantment.baneArthropodsTotalDamageMultiplierPerLevel * level;

                finalValue += amount * finalMultiplier;
            }
        }

        // The amount is set even when no bonus applied, in which case it is unchanged.
        event.setAmount(finalValue);
    }
}
