// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

/** A part's offset (sixteenths of a block) and rotation (radians). */
public class PartPose {
    public static final PartPose ZERO = new PartPose(0, 0, 0, 0, 0, 0);
    public final float x;
    public final float y;
    public final float z;
    public final float xRot;
    public final float yRot;
    public final float zRot;

    /**
     * Only ZERO exists, while vanilla builds others through offset and offsetAndRotation.
     */
    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }
}
