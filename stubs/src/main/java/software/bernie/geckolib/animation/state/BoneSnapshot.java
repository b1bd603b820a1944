// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation.state;

import software.bernie.geckolib.cache.object.GeoBone;

/** The rotation a bone had when it was saved. */
public class BoneSnapshot {
    private final float rotX;
    private final float rotY;
    private final float rotZ;

    /**
     * Only rotation saved, unlike GeckoLib.
     */
    public BoneSnapshot(GeoBone bone) {
        this.rotX = bone.getRotX();
        this.rotY = bone.getRotY();
        this.rotZ = bone.getRotZ();
    }

    public float getRotX() {
        return this.rotX;
    }

    public float getRotY() {
        return this.rotY;
    }

    public float getRotZ() {
        return this.rotZ;
    }
}
