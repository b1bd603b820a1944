// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation.keyframe.event.data;

/** A sound keyframe: its tick and the sound id written in the animation file. */
public class SoundKeyframeData {
    private final String sound;

    /**
     * Drops startTick, which GeckoLib keeps.
     */
    public SoundKeyframeData(Double startTick, String sound) {
        this.sound = sound;
    }

    public String getSound() {
        return this.sound;
    }
}
