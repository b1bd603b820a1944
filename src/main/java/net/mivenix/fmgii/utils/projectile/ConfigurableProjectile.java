/*
 * Hook through which ProjectileUtils passes knockback and pierce values.
 */
package net.mivenix.fmgii.utils.projectile;

public interface ConfigurableProjectile {
    void setKnockback(int knockback);
    void setPierce(byte piercing);
}
