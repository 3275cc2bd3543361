package net.minecraftforge.event.entity.player;

/** Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (Forge). */
public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public PlayerEvent(net.minecraft.world.entity.player.Player player) {
        super(player);
    }

    @Override
    public net.minecraft.world.entity.player.Player getEntity() {
        return (net.minecraft.world.entity.player.Player) super.getEntity();
    }

    /** Posted when a player takes a smelted item out of a furnace. */
    public static class ItemSmeltedEvent extends PlayerEvent {
        private final net.minecraft.world.item.ItemStack smelting;

        public ItemSmeltedEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack smelting) {
            super(player);
            this.smelting = smelting;
        }

        public net.minecraft.world.item.ItemStack getSmelting() {
            return smelting;
        }
    }

    /** Posted when a player takes a crafted item out of a crafting result slot. */
    public static class ItemCraftedEvent extends PlayerEvent {
        private final net.minecraft.world.item.ItemStack crafting;

        public ItemCraftedEvent(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack crafting) {
            super(player);
            this.crafting = crafting;
        }

        public net.minecraft.world.item.ItemStack getCrafting() {
            return crafting;
        }
    }
}
