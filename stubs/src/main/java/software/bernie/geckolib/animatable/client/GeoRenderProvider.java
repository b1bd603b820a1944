// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable.client;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/** Gives the item renderer of a GeoItem. */
public interface GeoRenderProvider {
    @Nullable
    default BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
        return null;
    }
}
