package net.p3pp3rf1y.sophisticatedbackpacks.common.gui;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;

/** Stand-in for net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContext (Sophisticated Backpacks): where an open backpack lives. */
public abstract class BackpackContext {
    public abstract IBackpackWrapper getBackpackWrapper(Player player);

    public abstract void toBuffer(FriendlyByteBuf buffer);

    /** A backpack in a slot of one of the player's inventory handlers. */
    public static class Item extends BackpackContext {
        private final String handlerName;
        private final String identifier;
        private final int backpackSlotIndex;

        public Item(String handlerName, String identifier, int backpackSlotIndex) {
            this.handlerName = handlerName;
            this.identifier = identifier;
            this.backpackSlotIndex = backpackSlotIndex;
        }

        /** The stand-in's only handler, "main", is the player's inventory. */
        @Override
        public IBackpackWrapper getBackpackWrapper(Player player) {
            return () -> player.m_150109_().m_8020_(backpackSlotIndex);
        }

        @Override
        public void toBuffer(FriendlyByteBuf buffer) {
            buffer.m_130070_(handlerName);
            buffer.m_130070_(identifier);
            buffer.writeInt(backpackSlotIndex);
        }
    }
}
