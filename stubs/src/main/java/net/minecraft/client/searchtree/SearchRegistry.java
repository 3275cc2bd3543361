package net.minecraft.client.searchtree;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;

/** Stand-in for net.minecraft.client.searchtree.SearchRegistry (Minecraft). */
public class SearchRegistry {
    /** The search tree of recipe collections. */
    public static final Key<RecipeCollection> f_119943_ = new Key<>();

    /** Stand-in for net.minecraft.client.searchtree.SearchRegistry.Key (Minecraft). */
    public static class Key<T> {
    }
}
