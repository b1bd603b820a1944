// Stand-in for Minecraft 1.21.1's ParticleOptions: only the members FMGII calls.
package net.minecraft.core.particles;

/** What a particle is spawned with. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
