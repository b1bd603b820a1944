/*
 * Spawns one arrow-based projectile on the server. The factory builds it; owner, damage and
 * silence are always set, while knockback and pierce are applied only when it implements
 * ConfigurableProjectile. It is then placed just under the shooter's eyes, fired along their look
 * vector and added to the level.
 */
package net.mivenix.fmgii.utils.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ProjectileUtils {

    public static void spawnProjectile(Level world, Entity shooter, ProjectileFactory factory,
                                       float damage, int knockback, byte piercing, float velocity, float inaccuracy) {
        // On the client, or without a shooter, nothing is spawned, so callers may invoke this from
        // either side.
        if (!(world instanceof ServerLevel serverLevel) || shooter == null) return;

        AbstractArrow projectile = factory.create(serverLevel);

        projectile.setOwner(shooter);
        projectile.setBaseDamage(damage);
        projectile.setSilent(true);

        if (projectile instanceof ConfigurableProjectile configurable) {
            configurable.setKnockback(knockback);
            configurable.setPierce(piercing);
        }

        // Starts at the shooter's x and z, 0.1 below eye height.
        projectile.setPos(
                shooter.getX(),
                shooter.getEyeY() - 0.1,
                shooter.getZ()
        );

        // Motion follows the look direction scaled by velocity, with inaccuracy adding random
        // spread.
        projectile.shoot(
                shooter.getLookAngle().x,
                shooter.getLookAngle().y,
                shooter.getLookAngle().z,
                velocity,
                inaccuracy
        );

        serverLevel.addFreshEntity(projectile);
    }
}
