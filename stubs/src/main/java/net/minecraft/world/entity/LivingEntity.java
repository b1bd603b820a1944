// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An entity with health that holds items. */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);

    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public int invulnerableTime;
    public int deathTime;
    protected float lastHurt;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        setHealth(getMaxHealth());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    /**
     * A constant here; vanilla reads the max-health attribute.
     */
    public float getMaxHealth() { return 20.0F; }

    public float getHealth() { return entityData.get(DATA_HEALTH_ID); }

    public void setHealth(float health) { entityData.set(DATA_HEALTH_ID, Math.max(0, Math.min(health, getMaxHealth()))); }

    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }

    @Override
    public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }

    /** Vanilla's rule: within the 10 ticks after a hit only a larger hit counts, and only by what it adds. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Health drops directly: no armour, absorption, knockback or NeoForge damage events,
        // unlike vanilla.
        if (level().isClientSide || isDeadOrDying()) return false;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            setHealth(getHealth() - (amount - lastHurt));
        } else {
            invulnerableTime = 20;
            setHealth(getHealth() - amount);
        }
        lastHurt = amount;
        playSound(SoundEvents.GENERIC_HURT);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (isDeadOrDying() && ++deathTime >= 20) remove(RemovalReason.KILLED);
    }

    @Override
    public void setOldPosAndRot() {
        super.setOldPosAndRot();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
    }

    @Override
    public float getYHeadRot() { return yHeadRot; }

    @Override
    public void setYHeadRot(float rot) { this.yHeadRot = rot; }

    @Override
    public void setYBodyRot(float rot) { this.yBodyRot = rot; }

    @Override
    public boolean isPickable() { return !isRemoved(); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack getMainHandItem() { return mainHand; }

    /**
     * Always the main hand; vanilla reports the hand actually in use.
     */
    public InteractionHand getUsedItemHand() { return InteractionHand.MAIN_HAND; }

    /** Throws a stack into the world at this entity's feet. */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        // Spawns even an empty stack or on the client, where vanilla spawns nothing and returns
        // null.
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }
}
