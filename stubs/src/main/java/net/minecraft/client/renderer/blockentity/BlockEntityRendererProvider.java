// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

/** Builds a block entity renderer from the renderer context. */
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /** What renderers are built with (FMGII's block renderers use none of it). */
    class Context {
    }
}
