package net.mivenix.fmgii.block;

import com.mojang.serialization.MapCodec;

import net.mivenix.fmgii.block.entity.ANM250BEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The ANM2-50: a placeable block drawn by GeckoLib through its ANM250BEntity.
 */
public class ANM250Block extends BaseEntityBlock {
    public ANM250Block() {
        // noOcclusion keeps neighbouring faces drawn and light passing through, since the drawn
        // model does not fill the whole cube.
        super(Properties.of().strength(1f).noOcclusion());
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The decoded properties are ignored; a fresh block is built because the constructor fixes
        // its own properties.
        return simpleCodec(properties -> new ANM250Block());
    }

    /**
     * The model is drawn by ANM250Renderer, not by a baked block model.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ANM250BEntity(pos, state);
    }
}
