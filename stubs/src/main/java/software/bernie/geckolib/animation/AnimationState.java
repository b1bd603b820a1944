// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import java.util.Objects;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** What a controller's predicate sees for one frame. */
public class AnimationState<T extends GeoAnimatable> {
    /**
     * Keeps only partialTick; GeckoLib's AnimationState also stores the animatable, limb swing
     * values and moving flag.
     */
    private final float partialTick;
    protected AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.partialTick = partialTick;
    }

    public float getPartialTick() {
        return this.partialTick;
    }

    public AnimationController<T> getController() {
        return this.controller;
    }

    public AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    public boolean isCurrentAnimation(RawAnimation animation) {
        return Objects.equals(getController().getCurrentRawAnimation(), animation);
    }

    public void setControllerSpeed(float speed) {
        getController().setAnimationSpeed(speed);
    }
}
