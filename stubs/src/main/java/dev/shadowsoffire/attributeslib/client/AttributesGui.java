package dev.shadowsoffire.attributeslib.client;

import com.mojang.blaze3d.vertex.PoseStack;
import dev.shadowsoffire.attributeslib.ALConfig;
import dev.shadowsoffire.attributeslib.api.IFormattableAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for dev.shadowsoffire.attributeslib.client.AttributesGui (Attributes Lib): the player's attribute list screen. */
public class AttributesGui {
    protected static final int ENTRY_HEIGHT = 22;
    protected static final int VISIBLE_ROWS = 8;
    protected static boolean hideUnchanged;
    protected static float scrollOffset;
    protected final Font font;
    protected final Player player;
    protected List<AttributeInstance> data = new ArrayList<>();
    protected int startIndex;

    public AttributesGui(Player player, Font font) {
        this.player = player;
        this.font = font;
    }

    public void refreshData() {
        data.clear();
        for (var attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
            AttributeInstance inst = player.m_21051_(attribute);
            if (inst == null || ALConfig.hiddenAttributes.contains(ForgeRegistries.ATTRIBUTES.getKey(attribute)))
                continue;
            if (!hideUnchanged || inst.m_22115_() != inst.m_22135_())
                data.add(inst);
        }
        data.sort(this::compareAttrs);
        startIndex = (int) (scrollOffset * getOffScreenRows() + 0.5);
    }

    protected int compareAttrs(AttributeInstance i1, AttributeInstance i2) {
        return String.valueOf(ForgeRegistries.ATTRIBUTES.getKey(i1.m_22099_()))
                .compareTo(String.valueOf(ForgeRegistries.ATTRIBUTES.getKey(i2.m_22099_())));
    }

    protected int getOffScreenRows() {
        return Math.max(0, data.size() - VISIBLE_ROWS);
    }

    /**
     * mouseX is ignored here, so a pointer anywhere across a row hovers that row, while Attributes
     * Lib checks the pointer against each entry's box.
     */
    public AttributeInstance getHoveredSlot(int mouseX, int mouseY) {
        int row = mouseY / ENTRY_HEIGHT + startIndex;
        return mouseY >= 0 && row < data.size() ? data.get(row) : null;
    }

    /** Draws the visible rows, then the hovered row's tooltip. */
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTicks) {
        for (int i = startIndex; i < Math.min(data.size(), startIndex + VISIBLE_ROWS); i++)
            renderEntry(gfx, data.get(i), 0, (i - startIndex) * ENTRY_HEIGHT, mouseX, mouseY);
        AttributeInstance hovered = getHoveredSlot(mouseX, mouseY);
        if (hovered != null) renderTooltip(gfx, hovered, mouseX, mouseY);
    }

    /** Each modifier's source icon, one line each, in the order of the sources. */
    protected void renderTooltip(GuiGraphics gfx, AttributeInstance inst, int x, int y) {
        Map<AttributeModifier, ModifierSource<?>> sources = new HashMap<>();
        ModifierSourceType.SOURCE_TYPES.forEach(type -> type.extract(player, sources::put));
        List<ModifierSource<?>> listed = inst.m_22122_().stream().map(sources::get).filter(Objects::nonNull).sorted().toList();
        for (int i = 0; i < listed.size(); i++)
            listed.get(i).render(gfx, font, x, y + i * 10);
    }

    protected void renderEntry(GuiGraphics gfx, AttributeInstance inst, int x, int y, int mouseX, int mouseY) {
        PoseStack stack = gfx.m_280168_();
        stack.m_85836_();
        // Only the value is drawn here, scaled down to fit 27 pixels; Attributes Lib's entry also
        // draws the attribute's name and its background.
        Component value = ((IFormattableAttribute) inst.m_22099_()).toValueComponent(null, inst.m_22135_(), TooltipFlag.Default.f_256752_);
        float scale = Math.min(1F, 27F / Math.max(1, font.m_92852_(value)));
        stack.m_85841_(scale, scale, 1F);
        gfx.drawString(font, value, (int) ((x + 72) / scale), (int) ((y + 7) / scale), 0xFFFFFF, true);
        stack.m_85849_();
    }
}
