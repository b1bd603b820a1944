package net.mivenix.fmgii.entity;

import net.mivenix.fmgii.init.FMGIIEntities;
import net.mivenix.fmgii.init.FMGIIItems;
import net.mivenix.fmgii.utils.projectile.ConfigurableProjectile;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The bullet that ProjectileUtils.spawnProjectile launches: it flies straight along its aim (no
 * gravity) and hurts what it meets through AbstractArrow's own hit, with the base damage, pierce
 * and knockback it was given. It vanishes on a block, or after 10 seconds in flight.
 */
public class BulletEntity extends AbstractArrow implements ConfigurableProjectile {
    /**
     * Zero, the default, means doKnockback pushes nothing.
     */
    private int knockback;
    /**
     * A byte, to match the return type of getPierceLevel.
     */
    private byte pierce;

    public BulletEntity(EntityType<? extends BulletEntity> type, Level level) {
        super(type, level);
    }

    public BulletEntity(Level level) {
        this(FMGIIEntities.BULLET_01.get(), level);
    }

    @Override
    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    /**
     * Since 1.21 AbstractArrow.setPierceLevel is private, so the level is kept here and handed to
     * AbstractArrow's hit through getPierceLevel.
     */
    @Override
    public void setPierce(byte piercing) {
        this.pierce = piercing;
    }

    @Override
    public byte getPierceLevel() {
        return pierce;
    }

    /**
     * Pushes the target along the bullet's horizontal flight, as a Punch bow did before 1.21.
     */
    @Override
    protected void doKnockback(LivingEntity target, DamageSource source) {
        if (knockback > 0) {
            // multiply(1, 0, 1) drops the vertical part before normalising; knockback 2 adds 1.2
            // horizontal speed. A straight-down bullet has no horizontal part, so only the lift
            // applies.
            Vec3 push = getDeltaMovement().multiply(1, 0, 1).normalize().scale(knockback * 0.6);
            // The 0.1 lift is the same whatever the knockback level.
            target.push(push.x, 0.1, push.z);
        }
    }

    @Override
    protected double getDefaultGravity() {
        return 0;
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // Discarded rather than sticking in the block as an arrow would.
        discard();
    }

    @Override
    public void tick() {
        super.tick();
        // 200 ticks is 10 seconds at 20 ticks a second; the check runs after super.tick, so that
        // tick's hit is already handled.
        if (tickCount > 200) {
            discard();
        }
    }

    /**
     * Never picked up (the pickup rule stays DISALLOWED). Not EMPTY, because 1.21 saves this stack
     * with the arrow and an empty stack cannot be encoded.
     */
    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(FMGIIItems.CAL_50.get());
    }
}
