// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.*;

/** Finds each block entity's renderer (built on first use from the registered providers) and draws with it. */
public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;

    /** The renderer for the block entity's type, or null when none is registered. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        if (this.renderers == null) {
            this.renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        }
        return (BlockEntityRenderer<E>) this.renderers.get(blockEntity.getType());
    }

    /** Draws the block entity full-bright. */
    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        // Vanilla lights by the block's position and skips out-of-range ones.
        if (renderer != null) renderer.render(blockEntity, partialTick, poseStack, bufferSource, 0xF000F0, OverlayTexture.NO_OVERLAY);
    }
}
