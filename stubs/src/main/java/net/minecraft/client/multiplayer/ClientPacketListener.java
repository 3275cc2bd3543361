package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.Minecraft;
import net.minecraft.client.searchtree.SearchRegistry;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateTagsPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagNetworkSerialization;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;

/** Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft): the client's handler of game packets. */
public class ClientPacketListener implements ClientGamePacketListener {
    private final Connection f_104885_;
    private final Minecraft f_104888_;
    private LayeredRegistryAccess<ClientRegistryLayer> f_104903_ = new LayeredRegistryAccess<>(new RegistryAccess() {
    });
    private final RecipeManager f_104900_ = new RecipeManager();
    /** The tags applied, by registry. */
    public final Map<ResourceKey<?>, TagNetworkSerialization.NetworkPayload> tags = new HashMap<>();

    public ClientPacketListener(Minecraft minecraft, Connection connection) {
        this.f_104888_ = minecraft;
        this.f_104885_ = connection;
    }

    public void handleUpdateTags(ClientboundUpdateTagsPacket packet) {
        PacketUtils.m_131363_(packet, this, f_104888_);
        packet.m_179482_().forEach(this::m_205560_);
        if (!f_104885_.m_129531_()) Blocks.m_50758_();
        CreativeModeTabs.m_257478_().stream().filter(CreativeModeTab::hasSearchBar).forEach(CreativeModeTab::m_257466_);
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(f_104903_.m_247579_(), true, f_104885_.m_129531_()));
    }

    public void handleUpdateRecipes(ClientboundUpdateRecipesPacket packet) {
        PacketUtils.m_131363_(packet, this, f_104888_);
        f_104900_.m_44024_(packet.m_133644_());
        ClientRecipeBook recipeBook = f_104888_.f_91074_.m_108631_();
        recipeBook.m_266394_(f_104900_.m_44051_(), f_104888_.f_91073_.m_9598_());
        f_104888_.m_231374_(SearchRegistry.f_119943_, recipeBook.m_90639_());
        ForgeHooksClient.onRecipesUpdated(f_104900_);
    }

    private <T> void m_205560_(ResourceKey<? extends Registry<? extends T>> registryKey, TagNetworkSerialization.NetworkPayload payload) {
        // This stub only records the payload. Minecraft binds the received tags to the entries of
        // the named registry.
        tags.put(registryKey, payload);
    }
}
