// Stand-in for GeckoLib 4.
package software.bernie.geckolib.cache.object;

import java.util.List;

/** A geo file turned into bones; the top-level bones hold the others as children. */
public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
