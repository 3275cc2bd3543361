package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/** Stand-in for net.minecraft.core.BlockPos (Minecraft). */
public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return this.x;
    }

    public int m_123342_() {
        return this.y;
    }

    public int m_123343_() {
        return this.z;
    }

    /** The centre of this block. */
    public Vec3 m_252807_() {
        return new Vec3(this.x + 0.5, this.y + 0.5, this.z + 0.5);
    }

    public BlockPos m_7495_() {
        return new BlockPos(this.x, this.y - 1, this.z);
    }

    public BlockPos m_121996_(BlockPos other) {
        return new BlockPos(this.x - other.x, this.y - other.y, this.z - other.z);
    }

    public BlockPos.MutableBlockPos m_122032_() {
        return new BlockPos.MutableBlockPos(this.x, this.y, this.z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == this.x && p.y == this.y && p.z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    /** Stand-in for net.minecraft.core.BlockPos.MutableBlockPos (Minecraft). */
    public static class MutableBlockPos extends BlockPos {
        /**
         * Has no setters in this stub, so its coordinates cannot change, unlike Minecraft's
         * MutableBlockPos.
         */
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }
    }
}
