package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for com.mojang.blaze3d.vertex.PoseStack (Mojang): a stack of poses, each a translation and a scale. */
public class PoseStack {
    /** Each pose: translate x, y, z, then scale x, y, z. */
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        // Unlike Mojang's matrix poses, a pose here holds no rotation.
        poses.push(new float[] {0, 0, 0, 1, 1, 1});
    }

    /** The current pose: translate x, y, z, then scale x, y, z. */
    public float[] current() {
        return poses.peek();
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        if (poses.size() == 1)
            throw new IllegalStateException("Pose stack underflow");
        poses.pop();
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x * pose[3];
        pose[1] += y * pose[4];
        pose[2] += z * pose[5];
    }
}
