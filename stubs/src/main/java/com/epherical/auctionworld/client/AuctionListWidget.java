package com.epherical.auctionworld.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for com.epherical.auctionworld.client.AuctionListWidget (Auction the World): the auction list screen widget. */
public class AuctionListWidget {

    /** One auction row: the listed item and the currency icon drawn beside its price. */
    public static class Entry {
        private final ItemStack item;
        private final Item currencyItem;
        /** The item stacks drawn by the last render call, in order. */
        public final List<ItemStack> drawn = new ArrayList<>();

        public Entry(ItemStack item, Item currencyItem) {
            this.item = item;
            this.currencyItem = currencyItem;
        }

        /**
         * This stub draws nothing on graphics and only records the two stacks, unlike Auction the
         * World, which renders them.
         */
        public void render(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) {
            drawn.clear();
            ItemStack listed = this.item;
            ItemStack currency = new ItemStack(currencyItem);
            drawn.add(listed);
            drawn.add(currency);
        }
    }
}
