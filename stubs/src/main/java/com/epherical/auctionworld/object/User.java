package com.epherical.auctionworld.object;

import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for com.epherical.auctionworld.object.User (Auction the World): an auction house user. */
public class User {
    private final UUID uuid;
    private final String name;
    private int currency;
    private final NonNullList<ItemStack> items;
    private Item lastKnownCurrencyItem;

    public User(UUID uuid, String name, int currency, NonNullList<ItemStack> items, Item lastKnownCurrencyItem) {
        this.uuid = uuid;
        this.name = name;
        this.currency = currency;
        this.items = items;
        this.lastKnownCurrencyItem = lastKnownCurrencyItem;
    }

    public Item getLastKnownCurrencyItem() {
        return lastKnownCurrencyItem;
    }
}
