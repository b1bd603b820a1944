// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

/** What a block does when used, broken or drawn. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected abstract MapCodec<? extends Block> codec();

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    public float getExplosionResistance() { return properties.explosionResistance; }

    /** A block's settings. */
    public static class Properties {
        float explosionResistance;
        boolean hasCollision = true;
        boolean replaceable;

        public static Properties of() { return new Properties(); }

        /**
         * Ignores the destroy time in this stub, unlike vanilla, which stores it as the block's
         * hardness.
         */
        public Properties strength(float destroyTime, float explosionResistance) {
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties strength(float strength) { return strength(strength, strength); }

        /**
         * Stores a negative resistance as given in this stub, unlike vanilla, which raises it to
         * zero.
         */
        public Properties explosionResistance(float resistance) {
            this.explosionResistance = resistance;
            return this;
        }

        /**
         * Has no effect in this stub, unlike vanilla, which marks the block as not occluding.
         */
        public Properties noOcclusion() { return this; }

        public Properties noCollission() {
            this.hasCollision = false;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }
    }

    /** A block in one state; the host's blocks have one state each. */
    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) {
            this.owner = owner;
        }

        public Block getBlock() { return owner; }

        public boolean is(Block block) { return owner == block; }

        public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(owner)); }

        public boolean isAir() { return owner == Blocks.AIR; }

        public boolean canBeReplaced() { return owner.properties.replaceable; }

        public boolean hasCollision() { return owner.properties.hasCollision && !isAir(); }

        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }

        public RenderShape getRenderShape() { return owner.getRenderShape((BlockState) this); }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return owner.useWithoutItem((BlockState) this, level, hit.getBlockPos(), player, hit);
        }

        public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.useItemOn(stack, (BlockState) this, level, hit.getBlockPos(), player, hand, hit);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner.onRemove((BlockState) this, level, pos, newState, movedByPiston);
        }
    }
}
