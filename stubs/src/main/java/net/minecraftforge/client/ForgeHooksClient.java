package net.minecraftforge.client;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stand-in for net.minecraftforge.client.ForgeHooksClient (Forge). */
public class ForgeHooksClient {
    public static void onRecipesUpdated(RecipeManager recipeManager) {
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(recipeManager));
    }
}
