/*
 * Builds a fresh arrow-based projectile for a level, called once per spawn.
 */
package net.mivenix.fmgii.utils.projectile;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ProjectileFactory {
    AbstractArrow create(Level level);
}
