package net.mivenix.fmgii.client.renderer.entity;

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

/**
 * Draws a bullet as the tracer model, turned to the entity's yaw and then its pitch.
 */
public class BulletEntityRenderer extends EntityRenderer<BulletEntity> {
    private static final ResourceLocation texture = ResourceLocation.parse("fmgii:textures/particle/tracer2.png");
    private final Modeltracerj2 model;

    public BulletEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modeltracerj2<>(context.m_174023_(Modeltracerj2.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(BulletEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        VertexConsumer vb = buffer.m_6299_(RenderType.m_110436_(texture, 0, 0));
        // Push and pop keep these rotations from leaking into whatever is rendered next.
        poseStack.m_85836_();

        // Yaw goes first so the pitch tilts about the already-turned axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_()));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.m_146909_()));
        // Uses a fixed packed light instead of packedLight, so the tracer's brightness does not
        // depend on where the bullet is.
        model.m_7695_(poseStack, vb, 0xF000F0, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(BulletEntity entity) {
        return texture;
    }
}
