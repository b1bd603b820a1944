// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

/** Finds each entity's renderer (built on first use from the registered providers) and draws with it. */
public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    /** The renderer for the entity's type, or null when none is registered. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (this.renderers == null) {
            this.renderers = EntityRenderers.createEntityRenderers(
                    new EntityRendererProvider.Context(this, Minecraft.getInstance().getEntityModels()));
        }
        return (EntityRenderer<? super T>) this.renderers.get(entity.getType());
    }

    /** Draws the entity at x, y, z relative to the camera. */
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        poseStack.pushPose();
        // Only translates; vanilla also adds the renderer's offset and draws shadow and flames.
        poseStack.translate(x, y, z);
        renderer.render(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
