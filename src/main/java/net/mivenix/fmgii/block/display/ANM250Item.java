package net.mivenix.fmgii.block.display;

import java.util.function.Consumer;

import net.mivenix.fmgii.block.renderer.ANM250ItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The ANM2-50's block item: places the block and is drawn in hand and in inventories by ANM250ItemRenderer.
 */
public class ANM250Item extends BlockItem implements GeoItem {
    /**
     * The cache is made once per item object and kept for its lifetime.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ANM250Item(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * The renderer is built on first use, when the client can draw, not when the item registers.
     */
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Kept in the provider, so every draw after the first reuses one renderer.
            private ANM250ItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                // Only the client asks for the renderer, so the server never builds one.
                if (renderer == null) {
                    renderer = new ANM250ItemRenderer();
                }
                return renderer;
            }
        });
    }

    /**
     * No controllers are added, so the item model shows without animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
