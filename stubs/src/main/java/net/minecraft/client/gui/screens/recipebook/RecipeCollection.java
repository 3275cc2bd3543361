package net.minecraft.client.gui.screens.recipebook;

import java.util.List;

import net.minecraft.world.item.crafting.Recipe;

/** Stand-in for net.minecraft.client.gui.screens.recipebook.RecipeCollection (Minecraft): recipes shown together in the recipe book. */
public class RecipeCollection {
    private final List<Recipe<?>> recipes;

    public RecipeCollection(List<Recipe<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    @Override
    public String toString() {
        return "RecipeCollection" + recipes;
    }
}
