package net.mivenix.fmgii.mg.seat;

import net.minecraft.world.phys.Vec3;

/**
 * A muzzle on a seat: its offset (right, up, forward) from the aim origin, its rotation, the index
 * of the gun it fires and whether its rounds show tracers.
 */
public record SeatWeaponMount(Vec3 offset, Vec3 rotation, int gunIndex, boolean tracer) {

    /**
     * The muzzle's world position for a gun aimed along look from origin, in the right/up/forward
     * frame ParticleUtil builds; (0, -0.05, 2.2) is 2.2 blocks ahead and a little below.
     */
    public Vec3 getTransformedOffset(Vec3 origin, Vec3 look) {
        // Normalised, so offset.z is in blocks whatever look's length.
        Vec3 f = look.normalize();
        // Straight up or down, f x (0,1,0) vanishes, so the world X axis stands in.
        Vec3 worldUp = Math.abs(f.y) > 0.98 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        // r points to the gun's right, perpendicular to both f and worldUp.
        Vec3 r = f.cross(worldUp).normalize();
        // u is rebuilt from r and f, so the three axes stay perpendicular even when the gun is
        // tilted.
        Vec3 u = r.cross(f).normalize();
        return origin.add(r.scale(offset.x)).add(u.scale(offset.y)).add(f.scale(offset.z));
    }
}
