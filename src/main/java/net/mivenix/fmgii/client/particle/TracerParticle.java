package net.mivenix.fmgii.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A tracer that flies straight along its velocity, with no gravity, drag or collision, for 14
 * ticks: about the gun's 100-block range at speed 7.
 */
public class TracerParticle extends TextureSheetParticle {

    protected TracerParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
                             SpriteSet sprites) {
        // The constructor that takes a velocity would add a random spread to it, so it is set here.
        super(level, x, y, z);
        this.setParticleSpeed(dx, dy, dz);
        // A friction of 1 keeps the speed the same every tick.
        this.friction = 1.0F;
        // Without physics the tracer passes through blocks instead of stopping on them.
        this.hasPhysics = false;
        // 14 ticks at 7 blocks a tick cover 98 blocks.
        this.lifetime = 14;
        this.pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Translucent, so the sprite's alpha blends with what lies behind it.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        // Every particle from this provider picks its sprite from the same set.
        return (type, level, x, y, z, dx, dy, dz) -> new TracerParticle(level, x, y, z, dx, dy, dz, sprites);
    }
}
