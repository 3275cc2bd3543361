package net.minecraft.network.protocol.game;

import java.util.Collection;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.crafting.Recipe;

/** Stand-in for net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket (Minecraft). */
public class ClientboundUpdateRecipesPacket implements Packet<ClientGamePacketListener> {
    private final List<Recipe<?>> recipes;

    public ClientboundUpdateRecipesPacket(Collection<Recipe<?>> recipes) {
        // The copy is unmodifiable and rejects null elements, unlike Minecraft's, which copies
        // into a mutable list.
        this.recipes = List.copyOf(recipes);
    }

    public List<Recipe<?>> m_133644_() {
        return recipes;
    }
}
