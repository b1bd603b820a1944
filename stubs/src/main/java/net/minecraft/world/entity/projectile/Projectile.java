// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

/** Something thrown or shot, with an owner. */
public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    @Nullable
    public Entity getOwner() { return owner; }

    /** Aims along a direction with vanilla's gaussian spread, and faces the motion. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).normalize().add(
                random.triangle(0.0, 0.0172275 * inaccuracy),
                random.triangle(0.0, 0.0172275 * inaccuracy),
                random.triangle(0.0, 0.0172275 * inaccuracy)).scale(velocity);
        setDeltaMovement(motion);
        setYRot((float) (Mth.atan2(motion.x, motion.z) * Mth.RAD_TO_DEG));
        setXRot((float) (Mth.atan2(motion.y, motion.horizontalDistance()) * Mth.RAD_TO_DEG));
        yRotO = getYRot();
        xRotO = getXRot();
    }

    /**
     * No PROJECTILE_LAND game event is sent here, unlike vanilla.
     */
    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult e) onHitEntity(e);
        else if (result instanceof BlockHitResult b && b.getType() == HitResult.Type.BLOCK) onHitBlock(b);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty here; vanilla lets the struck block react through its onProjectileHit.
     */
    protected void onHitBlock(BlockHitResult result) {
    }
}
