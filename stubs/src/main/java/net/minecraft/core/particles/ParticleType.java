// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

/** A kind of particle. */
public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * Ignores overrideLimiter, which vanilla stores.
     */
    protected ParticleType(boolean overrideLimiter) {
    }
}
