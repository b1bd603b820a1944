/*
 * Draws the ANM250BEntity block entity through GeckoLib's block renderer with ANM250Model, always
 * in a translucent render type.
 */
package net.mivenix.fmgii.block.renderer;

import net.mivenix.fmgii.block.entity.ANM250BEntity;
import net.mivenix.fmgii.block.model.ANM250Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ANM250Renderer extends GeoBlockRenderer<ANM250BEntity> {
    public ANM250Renderer() {
        super(new ANM250Model());
    }

    @Override
    public RenderType getRenderType(ANM250BEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // This ignores the passed texture and asks the model for it, so only ANM250Model decides
        // the texture file.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
