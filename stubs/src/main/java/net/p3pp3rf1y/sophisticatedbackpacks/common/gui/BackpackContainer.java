package net.p3pp3rf1y.sophisticatedbackpacks.common.gui;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Stand-in for net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer (Sophisticated Backpacks): an open backpack's menu. */
public class BackpackContainer extends AbstractContainerMenu {
    private final Player player;
    private final BackpackContext backpackContext;

    public BackpackContainer(int windowId, Player player, BackpackContext backpackContext) {
        // No menu type or slots are set up here, unlike the mod's menu.
        super(windowId);
        this.player = player;
        this.backpackContext = backpackContext;
    }

    public BackpackContext getBackpackContext() {
        return backpackContext;
    }
}
