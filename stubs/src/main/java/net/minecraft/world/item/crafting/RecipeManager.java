package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for net.minecraft.world.item.crafting.RecipeManager (Minecraft). */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void m_44024_(Iterable<Recipe<?>> newRecipes) {
        recipes.clear();
        newRecipes.forEach(recipes::add);
    }

    public Collection<Recipe<?>> m_44051_() {
        return List.copyOf(recipes);
    }
}
