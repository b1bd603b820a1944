// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation.keyframe.event;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.keyframe.event.data.SoundKeyframeData;

/** Fired to a controller's sound handler when a sound keyframe is reached. */
public class SoundKeyframeEvent<T extends GeoAnimatable> {
    private final T animatable;
    private final SoundKeyframeData keyframeData;

    /**
     * Drops animationTick and controller, which GeckoLib's event keeps for its getters.
     */
    public SoundKeyframeEvent(T animatable, double animationTick, AnimationController<T> controller, SoundKeyframeData keyFrameData) {
        this.animatable = animatable;
        this.keyframeData = keyFrameData;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public SoundKeyframeData getKeyframeData() {
        return this.keyframeData;
    }
}
