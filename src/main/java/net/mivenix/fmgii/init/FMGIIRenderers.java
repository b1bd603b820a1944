package net.mivenix.fmgii.init;

import net.mivenix.fmgii.client.renderer.BulletEntityRenderer;
import net.mivenix.fmgii.client.renderer.M2BRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only. Every entity type that is spawned needs a renderer here, or the client cannot
 * render it.
 */
@EventBusSubscriber(Dist.CLIENT)
public class FMGIIRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The M2B turret entity, which is placed from GUN_BOX through PlacementRegistry.
        event.registerEntityRenderer(FMGIIEntities.M2B.get(), M2BRenderer::new);
        event.registerEntityRenderer(FMGIIEntities.BULLET_01.get(), BulletEntityRenderer::new);
    }
}
