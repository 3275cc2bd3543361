/*
 * Changes PMMO behaviour through two Forge event handlers that share nothing but the mod config.
 * onDealDamage runs after all other listeners on each LivingDamageEvent. It cancels hits between
 * summons of the same summoner. For any summon's hit, it passes PMMO's damage handler a copy of
 * the event with the summoner as the source. onPmmoXpAwarded zeroes XP for knocked-out players and
 * otherwise scales XP for configured skills by a matching attribute, which relies on config.skills
 * and Attributes.PMMO_ATTRIBUTES being kept in the same order.
 */
package com.weltelio.zoompack_overrides_forge.pmmo;

import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;
import com.weltelio.zoompack_overrides_forge.attributes.Attributes;

import dev.muon.medievalorigins.entity.IFollowingSummon;

import harmonised.pmmo.api.events.XpEvent;
import harmonised.pmmo.events.impl.DamageDealtHandler;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.hardcorerevival.capability.HardcoreRevivalData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Events {

    // Prevent summons sharing the same summoner from hurting each other
    // Also passes damage dealt by a summon to PMMO as if the summoner had dealt it
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDealDamage(LivingDamageEvent event) {
        // The entity responsible for the damage
        Entity entitySource = event.getSource().m_7639_();
        // We need the entity being hurt
        LivingEntity targetEntity = event.getEntity();
        if(targetEntity instanceof IFollowingSummon target && entitySource instanceof IFollowingSummon damager) {
            // If both summons belong to the same summoner cancel the event
            if (target.getSummoner() == damager.getSummoner()) {
                event.setCanceled(true);
            }

        }
        //Recreate the event using the summoner instead of the summon as it was inflicted
        if (entitySource instanceof IFollowingSummon summon) {
            DamageSource source = event.getSource();
            // The copy's source passes the summoner as both of its two entity arguments and keeps
            // the original source's m_7270_() value.
            DamageSource newDamageSource = new DamageSource(summon.getWorld().m_269111_().m_269425_().m_269150_(), summon.getSummoner(), summon.getSummoner(), source.m_7270_());
            // The amount is carried over unchanged, so PMMO sees the summon's damage as the
            // summoner's.
            LivingDamageEvent newEvent = new LivingDamageEvent(event.getEntity(), newDamageSource, event.getAmount());
            // The copy goes straight to DamageDealtHandler instead of being posted, so no other
            // listener sees it.
            DamageDealtHandler.handle(newEvent);
        }
    }

    @SubscribeEvent
    public static void onPmmoXpAwarded(XpEvent event) {

        // Checked before the config switch, so downed players get no XP even when the pmmo section
        // is disabled.
        if (isPlayerDowned(event)) {
            event.setCanceled(true);
            event.amountAwarded = 0;
            return;
        }

        ZoompackOverridesConfig.PmmoConfig config = ZoompackOverridesConfig.INSTANCE.pmmo;

        if (!config.enabled) return;

        if (config.skills.contains(event.skill)) {

            Player player = event.getEntity();

            int skillIndex = config.skills.indexOf(event.skill);
            if (skillIndex == -1) return;

            // Position in config.skills picks the attribute, e.g. the third skill listed uses
            // PMMO_ATTRIBUTES.get(2); a shorter attribute list throws here.
            RegistryObject<Attribute> skillRegistryObject = Attributes.PMMO_ATTRIBUTES.get(skillIndex);
            Attribute attribute = skillRegistryObject.get();
            AttributeInstance attributeInstance = player.m_21051_(attribute);

            // A player without this attribute keeps the unscaled XP.
            if (attributeInstance == null) return;

            double attributeValue = attributeInstance.m_22135_();

            // The long cast truncates, e.g. 10 XP times 1.25 gives 12.5 and awards 12; an
            // attribute value of 0 awards nothing.
            event.amountAwarded = (long) (event.amountAwarded * attributeValue);

        }

    }

    private static boolean isPlayerDowned(XpEvent event) {
        Player player = event.getEntity();
        HardcoreRevivalData provider = Balm.getProviders().getProvider(player, HardcoreRevivalData.class);
        // Players with no Hardcore Revival data are never treated as downed.
        if (provider == null) return false;
        return provider.isKnockedOut();
    }

}
