// Stand-in host code: the use-item rules vanilla's client and server game modes share.
package host;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Using an item on a block and on its own, on whichever side the player lives. */
public final class Interactions {
    private Interactions() {
    }

    /** The RightClickBlock event, then the block (unless crouching with items), then the item's useOn. */
    public static InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(
                new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
        if (event.isCanceled()) return event.getCancellationResult();
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = player.level().getBlockState(hit.getBlockPos());
        // Only the main hand counts here, while vanilla skips the block when crouching with an
        // item in either hand.
        if (!(player.isShiftKeyDown() && !player.getMainHandItem().isEmpty())) {
            ItemInteractionResult withItem = state.useItemOn(stack, player.level(), player, hand, hit);
            if (withItem.consumesAction()) return InteractionResult.sidedSuccess(player.level().isClientSide);
            if (withItem == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult plain = state.useWithoutItem(player.level(), player, hit);
                if (plain.consumesAction()) return plain;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
    }

    /** The RightClickItem event, then the item's use. */
    public static InteractionResult useItem(Player player, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        InteractionResultHolder<ItemStack> result = player.getItemInHand(hand).getItem().use(player.level(), player, hand);
        player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }
}
