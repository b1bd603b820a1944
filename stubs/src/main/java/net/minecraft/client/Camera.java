// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

/** Where the view is: the camera entity's eyes and look, plus the roll a ViewportEvent set. */
public class Camera {
    private Entity entity;
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private float roll;

    /** Follows the entity's eye position and look (third-person distance is not modelled). */
    public void setup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
        this.entity = entity;
        // partialTick is ignored, while vanilla interpolates the position and angles between
        // ticks.
        this.position = entity.getEyePosition();
        this.yRot = entity.getYRot();
        this.xRot = entity.getXRot();
        this.roll = 0;
    }

    public void setAnglesInternal(float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
    }

    public Entity getEntity() {
        return this.entity;
    }

    public Vec3 getPosition() {
        return this.position;
    }

    public float getYRot() {
        return this.yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    /** Host-only: sets the roll the frame's ViewportEvent.ComputeCameraAngles gave. */
    public void setRoll(float roll) {
        this.roll = roll;
    }

    /** Host-only: the roll (degrees) the last frame used. */
    public float getRoll() {
        return this.roll;
    }
}
