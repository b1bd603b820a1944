/*
 * Ties the ANM2-50 block to GeckoLib: one of these is made for each placed block, and its cache
 * holds the animation state the renderer reads. It registers no animation controllers and saves
 * nothing beyond the base block entity.
 */
package net.mivenix.fmgii.block.entity;

import net.mivenix.fmgii.init.FMGIIBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The ANM2-50's block entity: only the GeckoLib animatable that ANM250Renderer draws.
 */
public class ANM250BEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * One cache per block entity, built with this object as its animatable and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ANM250BEntity(BlockPos pos, BlockState state) {
        // The type comes from its deferred holder, so registration must be done before any
        // instance is built.
        super(FMGIIBlockEntities.ANM2_50.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
