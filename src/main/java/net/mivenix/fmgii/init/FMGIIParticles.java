/*
 * Binds the client-side provider for the tracer particle when particle providers are registered.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.client.particle.TracerParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class FMGIIParticles {
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // The provider gets the sprite set loaded from the tracer's particle definition.
        event.registerSpriteSet(FMGIIParticleTypes.TRACER.get(), TracerParticle::provider);
    }
}
