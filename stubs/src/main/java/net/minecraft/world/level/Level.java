package net.minecraft.world.level;

/** Stand-in for net.minecraft.world.level.Level (Minecraft). */
public class Level implements net.minecraft.world.level.LevelReader {
    private final net.minecraft.world.scores.Scoreboard scoreboard = new net.minecraft.world.scores.Scoreboard();

    public net.minecraft.world.scores.Scoreboard m_6188_() {
        return this.scoreboard;
    }

    public static final net.minecraft.resources.ResourceKey<Level> f_46428_ = net.minecraft.resources.ResourceKey.m_135785_(
            net.minecraft.resources.ResourceKey.m_135788_(new net.minecraft.resources.ResourceLocation("dimension")),
            new net.minecraft.resources.ResourceLocation("overworld"));
    public final net.minecraft.util.RandomSource f_46441_ = net.minecraft.util.RandomSource.m_216327_();
    /** Which dimension this level is; a ServerLevel sets its own. */
    protected net.minecraft.resources.ResourceKey<Level> dimension = f_46428_;
    /** Entities added to this level, in order. */
    protected final java.util.List<net.minecraft.world.entity.Entity> entities = new java.util.ArrayList<>();
    protected final java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntities = new java.util.HashMap<>();

    public net.minecraft.resources.ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    /** The server this level runs on; null on the client. */
    public net.minecraft.server.MinecraftServer m_7654_() {
        return null;
    }

    /** Adds the entity unless an EntityJoinLevelEvent listener cancels it. */
    public boolean m_7967_(net.minecraft.world.entity.Entity entity) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entity.m_284535_(this);
        this.entities.add(entity);
        return true;
    }

    /** Entities of the class whose position lies inside the box. */
    public <T extends net.minecraft.world.entity.Entity> java.util.List<T> m_45976_(Class<T> type, net.minecraft.world.phys.AABB box) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.Entity entity : this.entities) {
            if (type.isInstance(entity)
                    && entity.m_20185_() >= box.f_82288_ && entity.m_20185_() <= box.f_82291_
                    && entity.m_20186_() >= box.f_82289_ && entity.m_20186_() <= box.f_82292_
                    && entity.m_20189_() >= box.f_82290_ && entity.m_20189_() <= box.f_82293_) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean m_46597_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
        this.blocks.put(pos, state);
        return true;
    }

    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(net.minecraft.core.BlockPos pos) {
        return this.blockEntities.get(pos);
    }
    /** True on the client's level. */
    public final boolean f_46443_ = this instanceof net.minecraft.client.multiplayer.ClientLevel;
    /** Placed blocks by position; a position not in the map is air. */
    protected final java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.state.BlockState> blocks = new java.util.HashMap<>();

    /** Ticks this level has run. */
    protected long gameTime;
    private final net.minecraft.core.RegistryAccess registryAccess = new net.minecraft.core.RegistryAccess() {
    };

    public long m_46467_() {
        return this.gameTime;
    }

    private final net.minecraft.world.damagesource.DamageSources damageSources = new net.minecraft.world.damagesource.DamageSources();

    public net.minecraft.world.damagesource.DamageSources m_269111_() {
        return this.damageSources;
    }

    public net.minecraft.core.RegistryAccess m_9598_() {
        return this.registryAccess;
    }

    @Override
    public net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos) {
        return this.blocks.get(pos);
    }
}
