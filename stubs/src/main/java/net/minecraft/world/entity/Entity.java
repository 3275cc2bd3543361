package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import virtuoel.pehkui.mixin.EntityMixin;

/** Stand-in for net.minecraft.world.entity.Entity (Minecraft). */
public class Entity extends EntityMixin implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private EntityType<?> type;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.m_216327_();
    private Level level;
    private EntityInLevelCallback f_146801_ = EntityInLevelCallback.f_156799_;
    private RemovalReason removalReason;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean onGround;
    /** Ticks lived; the stand-in world doesn't tick entities, so a test sets it. */
    public int f_19797_;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    /** Capability providers attached through AttachCapabilitiesEvent, gathered on first lookup. */
    private Map<ResourceLocation, ICapabilityProvider> capabilities;

    /**
     * The game has no such constructor; this one leaves the type and level null.
     */
    public Entity() {
    }

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return this.type;
    }

    /** The server of this entity's level; null on the client or before the entity is in a level. */
    public MinecraftServer m_20194_() {
        return this.level == null ? null : this.level.m_7654_();
    }

    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20096_() {
        return this.onGround;
    }

    public int m_19879_() {
        return this.id;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (this.capabilities == null) {
            var event = new AttachCapabilitiesEvent<>(Entity.class, this);
            this.capabilities = event.getCapabilities();
            MinecraftForge.EVENT_BUS.post(event);
        }
        for (var provider : this.capabilities.values()) {
            var found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public UUID m_20148_() {
        return this.uuid;
    }

    public Level m_9236_() {
        return this.level;
    }

    public void m_284535_(Level level) {
        this.level = level;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public void m_141960_(EntityInLevelCallback callback) {
        this.f_146801_ = callback;
    }

    /** Removes this entity; its level callback is told. */
    public void m_142687_(RemovalReason reason) {
        // A later call replaces the stored reason, while the game keeps the first one it was
        // given.
        this.removalReason = reason;
        this.f_146801_.m_142472_(reason);
    }

    public boolean m_213877_() {
        return this.removalReason != null;
    }

    /** Moves to the destination level at the same spot; the move is reported to the level callback. */
    public Entity m_5489_(ServerLevel destination) {
        // Unlike the game, which creates a copy of the entity in the destination and removes this
        // one, this moves the same object, so it keeps its id and UUID.
        this.level = destination;
        this.m_7678_(this.x, this.y, this.z, this.yRot, this.xRot);
        return this;
    }

    public double m_20185_() {
        return this.x;
    }

    public double m_20186_() {
        return this.y;
    }

    public double m_20189_() {
        return this.z;
    }

    public float m_146908_() {
        return this.yRot;
    }

    public float m_146909_() {
        return this.xRot;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
        // The callback is told on every call, even when nothing moved, while the game tells it
        // only when the position changes.
        this.f_146801_.m_142044_();
    }

    public Vec3 m_20182_() {
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
    }

    /** A 0.6 x 1.8 box standing at the entity's position. */
    public AABB m_20191_() {
        return new AABB(this.x - 0.3, this.y, this.z - 0.3, this.x + 0.3, this.y + 1.8, this.z + 0.3);
    }

    public double m_20280_(Entity other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public RandomSource m_217043_() {
        return this.random;
    }

    /** Stand-in for net.minecraft.world.entity.Entity.RemovalReason (Minecraft). */
    public enum RemovalReason {
        /**
         * Only two of the game's removal reasons exist here; the game also has reasons for
         * unloading and for changing dimension.
         */
        KILLED,
        DISCARDED
    }
}
