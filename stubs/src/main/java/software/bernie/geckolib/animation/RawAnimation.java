// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import java.util.*;

/** A chain of named animation stages; two chains are equal when their stages are. */
public final class RawAnimation {
    /**
     * Stages carry only a loop flag here; GeckoLib's stages hold a loop type and wait ticks.
     */
    private record Stage(String animationName, boolean loop) {
    }

    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        this.animationList.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        this.animationList.add(new Stage(animationName, true));
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RawAnimation other && this.animationList.equals(other.animationList);
    }

    @Override
    public int hashCode() {
        return this.animationList.hashCode();
    }

    @Override
    public String toString() {
        return "RawAnimation" + this.animationList;
    }
}
