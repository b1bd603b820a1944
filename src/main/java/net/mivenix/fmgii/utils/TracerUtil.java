/*
 * Spawns one particle moving along a direction on the client: launch uses the mod's tracer
 * particle type and callSmoke uses vanilla smoke. On any level that is not a ClientLevel both
 * return without effect.
 */
package net.mivenix.fmgii.utils;

import net.mivenix.fmgii.init.FMGIIParticleTypes;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class TracerUtil {

    public static void launch(LevelAccessor world, double x, double y, double z, Vec3 direction, double speed) {
        if (!(world instanceof ClientLevel clientLevel)) return;
        // Normalizing leaves speed as the only source of magnitude, e.g. direction (0,3,4) with
        // speed 2 gives velocity (0,1.2,1.6).
        Vec3 velocity = direction.normalize().scale(speed);
        clientLevel.addParticle(FMGIIParticleTypes.TRACER.get(), x, y, z, velocity.x, velocity.y, velocity.z);
    }

    public static void callSmoke(LevelAccessor world, double x, double y, double z, Vec3 direction, double speed) {
        if (!(world instanceof ClientLevel clientLevel)) return;
        Vec3 velocity = direction.normalize().scale(speed);
        clientLevel.addParticle(ParticleTypes.SMOKE, x, y, z, velocity.x, velocity.y, velocity.z);
    }
}
