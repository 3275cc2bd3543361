package dev.shadowsoffire.attributeslib.api;

import java.text.DecimalFormat;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.TooltipFlag;

/** Stand-in for dev.shadowsoffire.attributeslib.api.IFormattableAttribute (Attributes Lib): an attribute that formats its values. */
public interface IFormattableAttribute {
    default MutableComponent toValueComponent(@Nullable AttributeModifier.Operation op, double value, TooltipFlag flag) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (op == null || op == AttributeModifier.Operation.ADDITION)
            return Component.m_237113_(format.format(value));
        return Component.m_237113_(format.format(value * 100) + "%");
    }
}
