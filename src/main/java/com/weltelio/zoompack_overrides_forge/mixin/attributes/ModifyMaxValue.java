/*
 * Makes getMaxValue return 9,999,999 for any RangedAttribute whose m_22087_ string equals the
 * projectile damage key. Every other attribute keeps its normal maximum.
 */
package com.weltelio.zoompack_overrides_forge.mixin.attributes;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RangedAttribute.class)
public class ModifyMaxValue {
    @Inject(method = "getMaxValue", at = @At("HEAD"), cancellable = true)
    private void modifyMaxValue(CallbackInfoReturnable<Double> cir) {
        RangedAttribute attribute = (RangedAttribute) (Object) this;

        String name = attribute.m_22087_();
        if (name.equals("attribute.name.projectile_damage.generic")) {
            // 9.999999E06 equals 9,999,999.0, and setting the return value at HEAD cancels the
            // original method.
            cir.setReturnValue(9.999999E06);
        }
    }
}
