/*
 * Registers the Modeltracerj2 layer definition on the client, so its parts can be baked from
 * LAYER_LOCATION.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.client.model.Modeltracerj2;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class FMGIIModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The game calls createBodyLayer when layers are built.
        event.registerLayerDefinition(Modeltracerj2.LAYER_LOCATION, Modeltracerj2::createBodyLayer);
    }
}
