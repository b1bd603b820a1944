// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

/** GeoAnimatable for items: one instance shared by all stacks, drawn by the renderer its provider gives. */
public interface GeoItem extends GeoAnimatable {
    /** The item hands its render provider (holding its GeoItemRenderer) to the consumer. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}
