/*
 * When the optimization and offsetJEI flags are both set, captures the JeiStarter built in the JEI
 * client constructor and replaces the StartEventObserver with one whose start callback launches
 * the starter on a new thread, while stop still runs inline. Both handlers read the same two
 * flags, and the new observer's callbacks rely on the starter having been captured first.
 */
package com.weltelio.zoompack_overrides_forge.mixin.client.jei;

import com.weltelio.zoompack_overrides_forge.ZoompackOverridesConfig;

import mezz.jei.forge.JustEnoughItemsClient;
import mezz.jei.forge.startup.StartEventObserver;
import mezz.jei.library.startup.JeiStarter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(JustEnoughItemsClient.class)
public class JEIClientMixin {
    @Unique
    private JeiStarter zoompack_overrides_forge$jeiStarter;

    @ModifyVariable(method = "<init>", at = @At(value = "STORE", target = "Lmezz/jei/library/startup/JeiStarter;<init>(Lmezz/jei/library/startup/StartData;)V"), ordinal = 0, remap = false)
    private JeiStarter onJeiStarterAssign(JeiStarter jeiStarter) {
        if (ZoompackOverridesConfig.INSTANCE.optimization.enabled && ZoompackOverridesConfig.INSTANCE.optimization.offsetJEI) {
            this.zoompack_overrides_forge$jeiStarter = jeiStarter;
            return this.zoompack_overrides_forge$jeiStarter;
        }
        return jeiStarter;
    }

    @ModifyVariable(method = "<init>", at = @At(value = "STORE", target = "Lmezz/jei/forge/startup/StartEventObserver;<init>(Ljava/lang/Runnable;Ljava/lang/Runnable;)V"), ordinal = 0, remap = false)
    private StartEventObserver startEventObserver(StartEventObserver startEventObserver) {
        if (!ZoompackOverridesConfig.INSTANCE.optimization.enabled || !ZoompackOverridesConfig.INSTANCE.optimization.offsetJEI) {
            return startEventObserver;
        }

        Runnable startReplacer = () -> {
            // start runs off the calling thread, so the callback returns before JEI has finished
            // starting.
            Thread newThread = new Thread(() -> {
                this.zoompack_overrides_forge$jeiStarter.start();
            });
            newThread.start();
        };
        return new StartEventObserver(startReplacer, () -> this.zoompack_overrides_forge$jeiStarter.stop());
    }
}
