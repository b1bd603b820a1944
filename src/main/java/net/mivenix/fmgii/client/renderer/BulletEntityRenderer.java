/*
 * Draws each bullet as a baked tracer model with one fixed texture, turned by the entity's yaw and
 * pitch and lit at full brightness wherever it is.
 */
package net.mivenix.fmgii.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mivenix.fmgii.client.model.Modeltracerj2;
import net.mivenix.fmgii.entity.BulletEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BulletEntityRenderer extends EntityRenderer<BulletEntity> {
    private static final ResourceLocation texture = ResourceLocation.parse("fmgii:textures/particle/tracer2.png");
    /**
     * Baked once in the constructor from the registered layer and reused for every bullet this
     * renderer draws.
     */
    private final Modeltracerj2<BulletEntity> model;

    public BulletEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modeltracerj2<>(context.bakeLayer(Modeltracerj2.LAYER_LOCATION));
    }

    @Override
    public void render(BulletEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // energySwirl with both offsets at 0 draws the tracer texture without scrolling it.
        VertexConsumer vb = buffer.getBuffer(RenderType.energySwirl(texture, 0, 0));
        // The push and the matching pop keep these rotations from reaching anything drawn after
        // the bullet.
        poseStack.pushPose();

        // The current yaw and pitch are used rather than entityYaw or partialTicks, so the turn is
        // not smoothed between ticks.
        poseStack.mulPose(Axis.YP.rotationDegrees(entity.getYRot()));
        poseStack.mulPose(Axis.ZP.rotationDegrees(entity.getXRot()));
        // Uses a fixed packed light instead of packedLight, so the tracer's brightness does not
        // depend on where the bullet is; colour -1 is opaque white.
        model.renderToBuffer(poseStack, vb, 0xF000F0, OverlayTexture.NO_OVERLAY, -1);

        poseStack.popPose();
    }

    @Override
    public ResourceLocation getTextureLocation(BulletEntity entity) {
        return texture;
    }
}
