/*
 * Draws M2ABoxItem through GeckoLib's item renderer with M2ABoxItemModel. It forces a translucent
 * render type so that partly transparent texels blend.
 */
package net.mivenix.fmgii.block.renderer;

import net.mivenix.fmgii.block.display.M2ABoxItem;
import net.mivenix.fmgii.block.model.M2ABoxItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class M2ABoxItemRenderer extends GeoItemRenderer<M2ABoxItem> {
    public M2ABoxItemRenderer() {
        super(new M2ABoxItemModel());
    }

    @Override
    public RenderType getRenderType(M2ABoxItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored; the location comes from the model's getTextureResource.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
