package net.minecraft.client.player;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.world.entity.player.Player;

/** Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft). */
public class LocalPlayer extends Player {
    /**
     * Minecraft passes the recipe book into the player; here each player makes its own.
     */
    private final ClientRecipeBook recipeBook = new ClientRecipeBook();

    public ClientRecipeBook m_108631_() {
        return recipeBook;
    }
}
