// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

/** A stack of pose matrices; the top one is the current transform. */
public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        this.poseStack.add(new Pose(new Matrix4f()));
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void translate(float x, float y, float z) {
        last().pose.translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        last().pose.scale(x, y, z);
    }

    public void mulPose(Quaternionf quaternion) {
        last().pose.rotate(quaternion);
    }

    public void pushPose() {
        this.poseStack.addLast(new Pose(new Matrix4f(last().pose)));
    }

    public void popPose() {
        this.poseStack.removeLast();
    }

    public Pose last() {
        return this.poseStack.getLast();
    }

    /** One entry of the stack. */
    public static final class Pose {
        /**
         * Here a Pose holds only this matrix; Minecraft's Pose also keeps a normal matrix that
         * rotation and scaling update.
         */
        final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f pose() {
            return this.pose;
        }
    }
}
