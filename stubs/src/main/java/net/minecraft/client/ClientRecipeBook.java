package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.Recipe;

/** Stand-in for net.minecraft.client.ClientRecipeBook (Minecraft): one collection per recipe (no grouping). */
public class ClientRecipeBook {
    private List<RecipeCollection> collections = List.of();

    public void m_266394_(Iterable<Recipe<?>> recipes, RegistryAccess registryAccess) {
        List<RecipeCollection> built = new ArrayList<>();
        // The registry access is unused here. Minecraft hands it to each collection it builds.
        recipes.forEach(recipe -> built.add(new RecipeCollection(List.of(recipe))));
        collections = List.copyOf(built);
    }

    public List<RecipeCollection> m_90639_() {
        return collections;
    }
}
