package com.weltelio.zoompack_overrides_forge.attributes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoompack_overrides_forge", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AttributeEvents {
    public static void register() {
    }

    @SubscribeEvent
    public static void applyUnarmedDamage(LivingHurtEvent event) {
        DamageSource damageSource = event.getSource();
        // Only a direct hit counts: damage without a direct entity, such as fall or lava damage,
        // and hits whose direct entity is a projectile or thrown item get no bonus.
        Entity damageSourceEntity = damageSource.m_7640_();
        if (damageSourceEntity == null) return;
        if (damageSourceEntity instanceof Player player) {
            Attribute attribute = Attributes.UNARMED_DAMAGE.get();
            double attributeValue = player.m_21133_(attribute);
            ItemStack mainHand = player.m_21205_();
            // Bonus applies only with an empty main hand or one holding an item tagged
            // unarmed_items; a negative attribute value lowers the damage.
            if (mainHand.m_41619_() || mainHand.m_204117_(Attributes.UNARMED_ITEMS_TAG))
                event.setAmount(event.getAmount() + (float) attributeValue);
        }
    }
}
