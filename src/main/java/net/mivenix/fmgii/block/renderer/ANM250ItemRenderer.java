/*
 * Draws ANM250Item through GeckoLib's item renderer with ANM250ItemModel. It forces a translucent
 * render type so that partly transparent texels blend.
 */
package net.mivenix.fmgii.block.renderer;

import net.mivenix.fmgii.block.display.ANM250Item;
import net.mivenix.fmgii.block.model.ANM250ItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ANM250ItemRenderer extends GeoItemRenderer<ANM250Item> {
    public ANM250ItemRenderer() {
        super(new ANM250ItemModel());
    }

    @Override
    public RenderType getRenderType(ANM250Item animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored; the location comes from the model's getTextureResource.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
