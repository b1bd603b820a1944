// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

/** What a particle is spawned with. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
