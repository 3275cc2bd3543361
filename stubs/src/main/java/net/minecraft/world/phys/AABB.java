package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for net.minecraft.world.phys.AABB (Minecraft). */
public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    /** A box of the given full sizes centred on the point. */
    public static AABB m_165882_(Vec3 center, double xSize, double ySize, double zSize) {
        return new AABB(center.f_82479_ - xSize / 2, center.f_82480_ - ySize / 2, center.f_82481_ - zSize / 2,
                center.f_82479_ + xSize / 2, center.f_82480_ + ySize / 2, center.f_82481_ + zSize / 2);
    }

    public AABB m_82338_(BlockPos pos) {
        return new AABB(this.f_82288_ + pos.m_123341_(), this.f_82289_ + pos.m_123342_(), this.f_82290_ + pos.m_123343_(),
                this.f_82291_ + pos.m_123341_(), this.f_82292_ + pos.m_123342_(), this.f_82293_ + pos.m_123343_());
    }
}
