/*
 * Registers the fmgii:tracer particle type, which takes no options. Its client sprite provider is
 * bound in FMGIIParticles.
 */
package net.mivenix.fmgii.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "fmgii");

    /**
     * Passing false keeps the particle under the normal particle distance and settings limits.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TRACER = FMGIIParticleTypes.REGISTRY.register(
            "tracer", () -> new SimpleParticleType(false)
    );
}
