// Stand-in for GeckoLib 4.
package software.bernie.geckolib.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.*;

/** GeckoLib helpers. */
public final class GeckoLibUtil {
    private GeckoLibUtil() {
    }

    /** Entities and block entities get an instanced cache, shared objects (items) a singleton cache. */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // This skips animatableCacheOverride, which GeckoLib checks first.
        if (animatable instanceof Entity || animatable instanceof BlockEntity) {
            return new InstancedAnimatableInstanceCache(animatable);
        }
        return new SingletonAnimatableInstanceCache(animatable);
    }
}
