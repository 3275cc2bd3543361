package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Scoreboard;

/** Stand-in for net.minecraft.world.entity.player.Player (Minecraft). */
public class Player extends LivingEntity {
    /** Experience level, total points and progress toward the next level (0 to 1). */
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;

    private final Inventory inventory = new Inventory();
    /** The menu the player has open; null when none is. */
    public AbstractContainerMenu f_36096_;
    private final FoodData foodData = new FoodData();

    @Override
    public EntityType<?> m_6095_() {
        return EntityType.f_20532_;
    }

    public Scoreboard m_36329_() {
        return m_9236_().m_6188_();
    }

    /** A player is named after its entity id, e.g. "Player7". */
    public Component m_7755_() {
        return Component.m_237113_("Player" + m_19879_());
    }

    /** Adds (or with a negative amount takes) experience points; level and progress follow the total. */
    public void m_6756_(int points) {
        this.f_36079_ = Math.max(0, this.f_36079_ + points);
        int level = 0;
        int rest = this.f_36079_;
        while (rest >= xpNeededFor(level)) {
            rest -= xpNeededFor(level);
            level++;
        }
        this.f_36078_ = level;
        this.f_36080_ = (float) rest / xpNeededFor(level);
    }

    /** Adds (or takes) whole levels, keeping the progress into the current level. */
    public void m_6749_(int levels) {
        this.f_36078_ = Math.max(0, this.f_36078_ + levels);
        int total = 0;
        for (int level = 0; level < this.f_36078_; level++) {
            total += xpNeededFor(level);
        }
        // Vanilla keeps the total; dropping below level 0 zeroes level, progress and total.
        this.f_36079_ = total + (int) (this.f_36080_ * xpNeededFor(this.f_36078_));
    }

    /** Points needed to go from the given level to the next. */
    private static int xpNeededFor(int level) {
        if (level >= 30) return 112 + (level - 30) * 9;
        if (level >= 15) return 37 + (level - 15) * 5;
        return 7 + level * 2;
    }

    public Inventory m_150109_() {
        return this.inventory;
    }

    /** Throws the stack into the world at the player's feet. */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        // Vanilla returns null for an empty stack.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    public float m_36336_() {
        return (float) m_21133_(Attributes.f_22286_);
    }

    public FoodData m_36324_() {
        return this.foodData;
    }
}
