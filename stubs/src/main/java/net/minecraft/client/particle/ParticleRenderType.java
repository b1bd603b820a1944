// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

/** How a particle is drawn; the stand-in draws none. */
public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {
    };
    ParticleRenderType NO_RENDER = new ParticleRenderType() {
    };
}
