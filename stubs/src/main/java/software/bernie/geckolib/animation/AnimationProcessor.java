// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

import java.util.*;

import javax.annotation.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.*;

/** Knows the bones of the model being animated, by name. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    /** Registers every bone of the model, children included. */
    public void setActiveModel(BakedGeoModel model) {
        this.bones.clear();
        model.topLevelBones().forEach(this::registerBone);
    }

    private void registerBone(GeoBone bone) {
        this.bones.put(bone.getName(), bone);
        bone.getChildBones().forEach(this::registerBone);
    }

    @Nullable
    public GeoBone getBone(String boneName) {
        return this.bones.get(boneName);
    }

    /** Puts every bone back to the rotation its geo file gives, before a frame's animation. */
    public void preAnimationSetup() {
        for (GeoBone bone : this.bones.values()) {
            bone.setRotX(bone.getInitialSnapshot().getRotX());
            bone.setRotY(bone.getInitialSnapshot().getRotY());
            bone.setRotZ(bone.getInitialSnapshot().getRotZ());
        }
    }
}
