package net.mivenix.fmgii.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side particle spawning in an entity-relative frame.
 */
public class ParticleUtil {
    /**
     * Spawns an ejected casing or a projectile particle relative to the entity's coordinate system.
     * - Uses rotation vector from the entity to align the particle's movement and spawn point.
     * - `r` (right vector) corresponds to the side the particle spawns relative to the entity.
     * - `u` (up vector) adds a vertical offset.
     * - `f` (forward vector) sets the barrel length.
     *
     * @param entity   The entity dictating the forward/side/up vectors.
     * @param forward  Distance along the entity's forward-facing direction (barrel length).
     * @param right    Distance along the entity's right-facing direction.
     * @param up       Distance along the entity's vertical direction.
     * @param particleId    The particle type to spawn.
     * @param velForward       The forward velocity magnitude.
     * @param velRight      The side-facing velocity magnitude (side splatter).
     * @param velUp         The vertical velocity magnitude (upward kick).
     */
    @SuppressWarnings("unused")
    public static void shellClient(
            Entity entity,
            double forward, double right, double up,
            String particleId,
            float velForward, float velRight, float velUp
    ) {
        if (entity == null) return;
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;

        ResourceLocation id = ResourceLocation.tryParse(particleId);
        if (id == null) return;

        ParticleType<?> rawType = BuiltInRegistries.PARTICLE_TYPE.get(id);
        // Only simple particle types without extra data can be spawned here; others are skipped.
        if (!(rawType instanceof SimpleParticleType raw)) {
            return;
        }

        // Entity forward vector (Direction Vector)
        Vec3 f = entity.getLookAngle().normalize();

        // Construct a stable orthonormal basis (Right Vector & World Up Vector)
        Vec3 worldUp = Math.abs(f.y) > 0.98 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        // Because f cross up points right, a positive right value offsets to the entity's right.
        Vec3 r = f.cross(worldUp).normalize();

        // Up Vector and re-orthonormalize to ensure it's perfectly perpendicular to f and r.
        Vec3 u = r.cross(f).normalize();

        // Particle spawn anchor
        Vec3 anchor;
        if (entity instanceof LivingEntity living) {
            // Living entities fire from eye height, matching the look vector's origin.
            anchor = living.getEyePosition();

        } else {
            // non living entity: middle of its bounding box height.
            anchor = entity.position().add(0, entity.getBbHeight() * 0.5, 0);
        }

        // gun bore
        anchor = anchor.add(f.scale(forward));

        anchor = anchor.add(r.scale(right));

        anchor = anchor.add(u.scale(up));

        // VELOCITY
        Vec3 velocity = f.scale(velForward)
                .add(r.scale(velRight))
                .add(u.scale(velUp));

        level.addParticle(
                raw,
                anchor.x, anchor.y, anchor.z,
                velocity.x, velocity.y, velocity.z
        );
    }
}
