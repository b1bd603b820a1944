/*
 * Draws a second, heat-tinted pass of a GeckoLib model whose opacity follows how hot a mounted gun
 * is. Only animatables implementing IMountedGun are drawn; any other type returns without output.
 * Heat is divided by the gun's maxOverheat, clamped to 0–1 and squared, then scaled to an alpha
 * byte. The model is then re-rendered with the layer's texture at a fixed light level.
 */
package net.mivenix.fmgii.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mivenix.fmgii.mg.data.IMountedGun;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class HeatLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {

    /**
     * Texture drawn by the overlay pass, fixed when the layer is constructed.
     */
    private final ResourceLocation texture;

    public HeatLayer(GeoRenderer<T> renderer, ResourceLocation texture) {
        super(renderer);
        this.texture = texture;
    }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel,
                       RenderType baseRenderType, MultiBufferSource bufferSource,
                       VertexConsumer baseBuffer, float partialTick, int packedLight,
                       int packedOverlay) {

        if (!(animatable instanceof IMountedGun heatProvider)) return;

        float heat = heatProvider.getHeat();
        float maxHeat = heatProvider.maxOverheat();

        // 0.0 ~ 1.0
        float normalized = heat / maxHeat;
        // Clamping keeps alpha within 0–255 when heat goes past the maximum or below zero.
        normalized = Math.min(1f, Math.max(0f, normalized));
        // Squaring keeps the overlay faint at low heat and lets it rise sharply near the limit.
        // For example, heat 60 of 100 gives 0.6, then 0.36, then alpha (int)(0.36 × 255) = 91.
        normalized *= normalized;

        int alpha = (int)(normalized * 255.0F);

        // alpha を上位バイトに載せる
        int glowColor = alpha << 24 | 0x00FFAA33;

        // The translucent render type is needed for the packed alpha to have any visible effect.
        RenderType glowRenderType = RenderType.entityTranslucent(texture);
        VertexConsumer glowBuffer = bufferSource.getBuffer(glowRenderType);

        getRenderer().reRender(
                bakedModel,
                poseStack,
                bufferSource,
                animatable,
                glowRenderType,
                glowBuffer,
                partialTick,
                0xF000F0,
                packedOverlay,
                glowColor
        );
    }
}
