/*
 * Draws the M2ABoxBEntity block entity through GeckoLib's block renderer with M2ABoxModel, always
 * in a translucent render type.
 */
package net.mivenix.fmgii.block.renderer;

import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.block.model.M2ABoxModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class M2ABoxRenderer extends GeoBlockRenderer<M2ABoxBEntity> {
    public M2ABoxRenderer() {
        super(new M2ABoxModel());
    }

    @Override
    public RenderType getRenderType(M2ABoxBEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // This ignores the passed texture and asks the model for it, so only M2ABoxModel decides
        // the texture file.
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }
}
