/*
 * During client renderer registration, links two entity types and two block entity types to the
 * renderers that draw them.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.block.renderer.ANM250Renderer;
import net.mivenix.fmgii.block.renderer.M2ABoxRenderer;
import net.mivenix.fmgii.client.renderer.BulletEntityRenderer;
import net.mivenix.fmgii.client.renderer.M2BRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class FMGIIRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each factory receives the renderer context. An entity type left out here has no renderer
        // to draw it.
        event.registerEntityRenderer(FMGIIEntities.M2B.get(), M2BRenderer::new);
        event.registerEntityRenderer(FMGIIEntities.BULLET_01.get(), BulletEntityRenderer::new);
        // The GeckoLib block entities: without these the placed blocks draw nothing.
        event.registerBlockEntityRenderer(FMGIIBlockEntities.M_2_AMMO_BOX.get(), context -> new M2ABoxRenderer());
        // These lambdas ignore the context and build a new renderer each time the factory is
        // called.
        event.registerBlockEntityRenderer(FMGIIBlockEntities.ANM2_50.get(), context -> new ANM250Renderer());
    }
}
