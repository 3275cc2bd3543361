package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** Stand-in for net.minecraft.world.level.Level (Minecraft). */
public class Level implements LevelReader {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(
            ResourceKey.m_135788_(new ResourceLocation("dimension")),
            new ResourceLocation("overworld"));

    private final Scoreboard scoreboard = new Scoreboard();

    public final RandomSource f_46441_ = RandomSource.m_216327_();
    /** Which dimension this level is; a ServerLevel sets its own. */
    protected ResourceKey<Level> dimension = f_46428_;
    /** Entities added to this level, in order. */
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    /** True on the client's level. */
    public final boolean f_46443_ = this instanceof ClientLevel;
    /** Placed blocks by position; a position not in the map is air. */
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /** Ticks this level has run. */
    protected long gameTime;
    private final RegistryAccess registryAccess = new RegistryAccess() {
    };

    private final DamageSources damageSources = new DamageSources();

    public Scoreboard m_6188_() {
        return this.scoreboard;
    }

    public ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    /** The server this level runs on; null on the client. */
    public MinecraftServer m_7654_() {
        return null;
    }

    /** Adds the entity unless an EntityJoinLevelEvent listener cancels it. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entity.m_284535_(this);
        this.entities.add(entity);
        return true;
    }

    /** Entities of the class whose position lies inside the box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            // Only the entity's position is tested here; Minecraft tests whether its bounding box
            // meets the box, so entities partly inside are missed.
            if (type.isInstance(entity)
                    && entity.m_20185_() >= box.f_82288_ && entity.m_20185_() <= box.f_82291_
                    && entity.m_20186_() >= box.f_82289_ && entity.m_20186_() <= box.f_82292_
                    && entity.m_20189_() >= box.f_82290_ && entity.m_20189_() <= box.f_82293_) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        this.blocks.put(pos, state);
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    /** Places a block entity (world setup). */
    public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) {
        this.blockEntities.put(pos, blockEntity);
    }

    public long m_46467_() {
        return this.gameTime;
    }

    public DamageSources m_269111_() {
        return this.damageSources;
    }

    public RegistryAccess m_9598_() {
        return this.registryAccess;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unplaced positions give null here, unlike Minecraft, which returns the air state.
        return this.blocks.get(pos);
    }
}
