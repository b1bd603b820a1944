// Stand-in for GeckoLib 4 (1.21.1)'s BakedGeoModel: only the members FMGII and the host call.
package software.bernie.geckolib.cache.object;

import java.util.List;

/** A geo file turned into bones; the top-level bones hold the others as children. */
public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
