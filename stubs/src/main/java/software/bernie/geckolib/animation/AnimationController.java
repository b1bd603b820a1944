// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import java.util.*;

import javax.annotation.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.keyframe.event.SoundKeyframeEvent;

/**
 * One animation channel. The host plays no keyframes (the animation files are blank), so an
 * animation that is set or triggered becomes current and finishes at once: the state is STOPPED.
 */
public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected RawAnimation currentRawAnimation;
    protected RawAnimation triggeredAnimation;
    protected State animationState = State.STOPPED;
    protected double animationSpeed = 1;
    protected SoundKeyframeHandler<T> soundKeyframeHandler;
    private String lastTriggeredAnimation;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> animationHandler) {
        this(animatable, name, 0, animationHandler);
    }

    /**
     * The animatable and transition ticks are ignored; GeckoLib blends into new animations over
     * those ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    /**
     * Stored but never called in this stub; GeckoLib calls it at each sound keyframe.
     */
    public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> soundHandler) {
        this.soundKeyframeHandler = soundHandler;
        return this;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null) {
            stop();
            return;
        }
        this.currentRawAnimation = rawAnimation;
        this.animationState = State.STOPPED;
    }

    @Nullable
    public RawAnimation getCurrentRawAnimation() {
        return this.currentRawAnimation;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    /**
     * Stored only; GeckoLib scales playback by it.
     */
    public void setAnimationSpeed(double speed) {
        this.animationSpeed = speed;
    }

    public void stop() {
        this.animationState = State.STOPPED;
    }

    /** Queues a triggerable animation by its name; false when this controller does not know it. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = this.triggerableAnimations.get(animName);
        if (animation == null) return false;
        this.triggeredAnimation = animation;
        this.lastTriggeredAnimation = animName;
        this.animationState = State.TRANSITIONING;
        return true;
    }

    /**
     * Host-side frame step (GeckoLib's process): a pending triggered animation plays instead of the
     * predicate; otherwise the predicate runs and STOP stops the controller.
     */
    public void process(AnimationState<T> state) {
        state.withController(this);
        if (this.triggeredAnimation != null) {
            setAnimation(this.triggeredAnimation);
            this.triggeredAnimation = null;
            return;
        }
        if (this.stateHandler.handle(state) == PlayState.STOP) stop();
    }

    /** Host-only: the name of the last animation triggered on this controller, or null. */
    @Nullable
    public String getLastTriggeredAnimation() {
        return this.lastTriggeredAnimation;
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        PAUSED,
        STOPPED
    }

    /** The predicate a controller runs each frame. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    /** Called for each sound keyframe of a playing animation. */
    @FunctionalInterface
    public interface SoundKeyframeHandler<A extends GeoAnimatable> {
        void handle(SoundKeyframeEvent<A> event);
    }
}
