// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** An arrow-like projectile: gravity, drag, base damage scaled by speed, piercing. */
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private final Set<Integer> piercedEntities = new HashSet<>();
    protected boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setBaseDamage(double damage) { this.baseDamage = damage; }

    /**
     * Always 0 here; vanilla reads the pierce level from synched data.
     */
    public byte getPierceLevel() { return 0; }

    protected double getDefaultGravity() { return 0.05; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        // Client-side arrows stay still in this stub; vanilla moves them on both sides.
        if (inGround || level().isClientSide) return;
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        EntityHitResult entityHit = findHitEntity(from, to);
        if (entityHit != null) hit = entityHit;
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        if (isRemoved() || inGround) return;
        setPos(from.add(motion));
        setDeltaMovement(motion.scale(0.99).subtract(0, getDefaultGravity(), 0));
    }

    private EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        AABB area = getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0);
        for (Entity e : level().getEntities(this, area, e -> e.isPickable() && e != getOwner() && !piercedEntities.contains(e.getId()))) {
            var clip = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (clip.isPresent() && from.distanceToSqr(clip.get()) < bestDist) {
                bestDist = from.distanceToSqr(clip.get());
                best = new EntityHitResult(e, clip.get());
            }
        }
        return best;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        piercedEntities.add(target.getId());
        var source = level().damageSources().arrow(this, getOwner());
        if (target.hurt(source, damage) && target instanceof LivingEntity living) doKnockback(living, source);
        // The arrow is discarded after any hit, even one that hurt refused; vanilla deflects such
        // an arrow instead.
        if (piercedEntities.size() > getPierceLevel()) discard();
    }

    protected void doKnockback(LivingEntity target, DamageSource source) {
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        setPos(result.getLocation());
        inGround = true;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        baseDamage = tag.getDouble("damage");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putDouble("damage", baseDamage);
    }
}
