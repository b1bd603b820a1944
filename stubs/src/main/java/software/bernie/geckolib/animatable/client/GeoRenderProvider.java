// Stand-in for GeckoLib 4 (1.21.1)'s GeoRenderProvider: only the members FMGII calls.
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
