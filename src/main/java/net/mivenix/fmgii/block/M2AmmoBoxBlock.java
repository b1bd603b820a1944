package net.mivenix.fmgii.block;

import com.mojang.serialization.MapCodec;

import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.world.inventory.AmmoBoxGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The M2 ammo box: a GeckoLib-drawn block whose M2ABoxBEntity holds the cal_50 a gun beside it
 * reloads from. Right-clicking it opens its menu.
 */
public class M2AmmoBoxBlock extends BaseEntityBlock {
    public M2AmmoBoxBlock() {
        // noOcclusion keeps neighbouring faces drawn and light passing through, since the box
        // model does not fill the whole cube.
        super(Properties.of().strength(1f).noOcclusion());
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The decoded properties are ignored; a fresh block is built because the constructor fixes
        // its own properties.
        return simpleCodec(properties -> new M2AmmoBoxBlock());
    }

    /**
     * The model is drawn by M2ABoxRenderer, not by a baked block model.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new M2ABoxBEntity(pos, state);
    }

    /**
     * Opens the menu on the server; the box's position goes to the client so its menu finds the
     * same box.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server opens the menu; the client gets its copy from the server's open request.
        if (player instanceof ServerPlayer serverPlayer) {
            // getName() gives the block's translated name as the menu title.
            serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> new AmmoBoxGUIMenu(id, inventory, pos), getName()),
                    buf -> buf.writeBlockPos(pos));
        }
        // Returned on both sides, so the click counts as handled on the client too, where nothing
        // opens.
        return InteractionResult.SUCCESS;
    }
}
