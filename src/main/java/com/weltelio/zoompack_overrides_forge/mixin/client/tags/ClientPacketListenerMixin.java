/*
 * Takes over the client's handling of tag and recipe update packets when the optimization and
 * skipTagsRecipes flags are both set, redoing the handler's work inline but moving creative-tab
 * search rebuilding and recipe search population onto new threads. Each handler injects at HEAD
 * and then cancels, so the original method body is skipped; with either flag off it returns early
 * and the original runs unchanged. The Forge event or hook fires without waiting for the
 * background thread.
 */
package com.weltelio.zoompack_overrides_forge.mixin.client.tags;

import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ClientRegistryLayer;
import net.minecraft.client.searchtree.SearchRegistry;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.core.Registry;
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

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {
    @Shadow @Final
    private Connection f_104885_;
    @Shadow @Final
    private Minecraft f_104888_;
    @Shadow
    private LayeredRegistryAccess<ClientRegistryLayer> f_104903_;
    @Shadow @Final
    private RecipeManager f_104900_;

    /**
     * Resolves to the listener's own m_205560_; this empty body is never run.
     */
    @Shadow
    private <T> void m_205560_(ResourceKey<? extends Registry<? extends T>> p_205561_, TagNetworkSerialization.NetworkPayload p_205562_) {
    }

    @Inject(method = "handleUpdateTags", at = @At("HEAD"), cancellable = true, remap = true)
    private void offsetUpdateTags(ClientboundUpdateTagsPacket packet, CallbackInfo ci) {
        if (!ZoompackOverridesConfig.INSTANCE.optimization.enabled || !ZoompackOverridesConfig.INSTANCE.optimization.skipTagsRecipes) {
            return;
        }

        PacketUtils.m_131363_(packet, (ClientGamePacketListener) (Object) this, this.f_104888_);
        // Hands each registry key and payload pair from the packet to m_205560_.
        packet.m_179482_().forEach(this::m_205560_);
        // Blocks.m_50758_ runs only when the connection's m_129531_ check is false.
        if (!this.f_104885_.m_129531_()) {
            Blocks.m_50758_();
        }
        // Only tabs with a search bar get m_257466_, on a thread that is never joined, so the
        // event below can reach listeners before it completes.
        Thread newThread = new Thread(() -> {
            CreativeModeTabs.m_257478_().stream().filter(CreativeModeTab::hasSearchBar).forEach(CreativeModeTab::m_257466_);
        });
        newThread.start();
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(this.f_104903_.m_247579_(), true, this.f_104885_.m_129531_()));
        // Cancelling keeps the original handleUpdateTags from repeating this work.
        ci.cancel();
    }

    @Inject(method = "handleUpdateRecipes", at = @At("HEAD"), cancellable = true, remap = true)
    private void offsetUpdateRecipes(ClientboundUpdateRecipesPacket packet, CallbackInfo ci) {
        if (!ZoompackOverridesConfig.INSTANCE.optimization.enabled || !ZoompackOverridesConfig.INSTANCE.optimization.skipTagsRecipes) {
            return;
        }

        PacketUtils.m_131363_(packet, (ClientGamePacketListener) (Object) this, this.f_104888_);
        // Loads the packet's recipes into the shared recipe manager before the recipe book is
        // rebuilt from it on the next lines.
        this.f_104900_.m_44024_(packet.m_133644_());
        ClientRecipeBook clientRecipeBook = this.f_104888_.f_91074_.m_108631_();
        clientRecipeBook.m_266394_(this.f_104900_.m_44051_(), this.f_104888_.f_91073_.m_9598_());
        // The recipe collections reach the search registry on a separate thread that is never
        // joined, so onRecipesUpdated may fire first.
        Thread newThread = new Thread(() -> {
            this.f_104888_.m_231374_(SearchRegistry.f_119943_, clientRecipeBook.m_90639_());
        });
        newThread.start();

        ForgeHooksClient.onRecipesUpdated(this.f_104900_);
        ci.cancel();
    }
}
