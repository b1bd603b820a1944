// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** Makes the damage sources of a level. */
public class DamageSources {
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob); }

    public DamageSource playerAttack(Player player) { return new DamageSource(player); }

    /**
     * Ignores the arrow; vanilla keeps it as the direct entity.
     */
    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) { return new DamageSource(owner); }
}
