// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.capabilities.EntityCapability;

/** Anything that lives in a level apart from blocks. */
public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BYTE);
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_INVISIBLE = 5;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData entityData;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public double xo;
    public double yo;
    public double zo;
    public float yRotO;
    public float xRotO;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private AABB bb;
    /**
     * A plain field here; vanilla keeps silence in synced entity data.
     */
    private boolean silent;
    @Nullable
    private RemovalReason removalReason;
    @Nullable
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_SHARED_FLAGS_ID, (byte) 0);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public SynchedEntityData getEntityData() { return entityData; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    /**
     * Always the type's name; vanilla prefers a custom name when one is set.
     */
    public Component getName() { return type.getDescription(); }

    public Component getDisplayName() { return getName(); }

    // ---- position, rotation, box ----

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float halfWidth = type.getWidth() / 2.0F;
        bb = new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight(), z + halfWidth);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
    }

    public void setOldPosAndRot() {
        xo = position.x;
        yo = position.y;
        zo = position.z;
        yRotO = yRot;
        xRotO = xRot;
    }

    public float getYRot() { return yRot; }

    /**
     * Stores any value; vanilla refuses a non-finite rotation and keeps the old one.
     */
    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public float getYHeadRot() { return 0.0F; }

    public void setYHeadRot(float yHeadRot) {
    }

    public void setYBodyRot(float yBodyRot) {
    }

    public float getViewYRot(float partialTick) { return partialTick == 1.0F ? yRot : yRotO + (yRot - yRotO) * partialTick; }

    public float getViewXRot(float partialTick) { return partialTick == 1.0F ? xRot : xRotO + (xRot - xRotO) * partialTick; }

    public Vec3 getViewVector(float partialTick) {
        return Vec3.directionFromRotation(getViewXRot(partialTick), getViewYRot(partialTick));
    }

    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    public float getEyeHeight() { return type.getEyeHeight(); }

    public double getEyeY() { return position.y + getEyeHeight(); }

    public Vec3 getEyePosition() { return new Vec3(position.x, getEyeY(), position.z); }

    public Vec3 getEyePosition(float partialTick) {
        double x = xo + (position.x - xo) * partialTick;
        double y = yo + (position.y - yo) * partialTick + getEyeHeight();
        double z = zo + (position.z - zo) * partialTick;
        return new Vec3(x, y, z);
    }

    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() { return bb; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); }

    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }

    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }

    public HitResult pick(double distance, float partialTick, boolean fluids) {
        Vec3 eye = getEyePosition(partialTick);
        Vec3 end = eye.add(getViewVector(partialTick).scale(distance));
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    // ---- life ----

    public void tick() {
        baseTick();
    }

    /**
     * Empty here; vanilla updates the old rotations, fire and fluid state each tick.
     */
    public void baseTick() {
    }

    public boolean isAlive() { return !isRemoved(); }

    public boolean isRemoved() { return removalReason != null; }

    public void remove(RemovalReason reason) { setRemoved(reason); }

    public void discard() { remove(RemovalReason.DISCARDED); }

    /**
     * Dismounts even when unloaded or changing dimension; vanilla leaves its vehicle only when the
     * reason destroys the entity, and it also notifies the level callback.
     */
    public final void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
    }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean isPickable() { return false; }

    public boolean canBeCollidedWith() { return false; }

    /**
     * Always false; vanilla allows it when the other can be collided with and does not share this
     * vehicle.
     */
    public boolean canCollideWith(Entity entity) { return false; }

    /**
     * Always false; vanilla compares scoreboard teams.
     */
    public boolean isAlliedTo(Entity other) { return false; }

    // ---- sounds and flags ----

    public boolean isSilent() { return silent; }

    public void setSilent(boolean silent) { this.silent = silent; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound) {
        if (sound != null) playSound(sound, 1.0F, 1.0F);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent()) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    private boolean getSharedFlag(int flag) { return (entityData.get(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0; }

    private void setSharedFlag(int flag, boolean set) {
        byte b = entityData.get(DATA_SHARED_FLAGS_ID);
        entityData.set(DATA_SHARED_FLAGS_ID, (byte) (set ? b | 1 << flag : b & ~(1 << flag)));
    }

    public boolean isInvisible() { return getSharedFlag(FLAG_INVISIBLE); }

    public void setInvisible(boolean invisible) { setSharedFlag(FLAG_INVISIBLE, invisible); }

    public boolean isShiftKeyDown() { return getSharedFlag(FLAG_SHIFT_KEY_DOWN); }

    public void setShiftKeyDown(boolean down) { setSharedFlag(FLAG_SHIFT_KEY_DOWN, down); }

    /** Crouching is the shift key held while not riding, as the vanilla pose logic gives. */
    public boolean isCrouching() { return isShiftKeyDown() && !isPassenger(); }

    // ---- riding ----

    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }

    /**
     * Only riding oneself is refused here; vanilla also refuses a vehicle that already rides this
     * entity further up its chain, and it checks canRide.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) return false;
        if (!force && !vehicle.canAddPassenger(this)) return false;
        if (isPassenger()) stopRiding();
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        return true;
    }

    public void stopRiding() { removeVehicle(); }

    public void removeVehicle() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.removePassenger(this);
        }
    }

    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }

    /**
     * Always appends; on the server vanilla puts a player first when the first passenger is not a
     * player.
     */
    protected void addPassenger(Entity passenger) {
        if (passenger.getVehicle() != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        passengers.add(passenger);
    }

    protected void removePassenger(Entity passenger) {
        if (passenger.getVehicle() == this) throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
        passengers.remove(passenger);
    }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    @Nullable
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }

    @Nullable
    public Entity getVehicle() { return vehicle; }

    public boolean isPassenger() { return vehicle != null; }

    @Nullable
    public LivingEntity getControllingPassenger() { return null; }

    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (isPassenger()) getVehicle().positionRider(this);
    }

    public final void positionRider(Entity passenger) {
        if (hasPassenger(passenger)) positionRider(passenger, Entity::setPos);
    }

    /**
     * Sets the rider's feet on the vehicle's top centre; vanilla places riders by passenger and
     * vehicle attachment points.
     */
    protected void positionRider(Entity passenger, MoveFunction callback) {
        callback.accept(passenger, getX(), getY() + getBbHeight(), getZ());
    }

    // ---- saving and capabilities ----

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Separate X, Y, Z, YRot and XRot keys; vanilla writes Pos and Rotation lists, so these
        // tags do not match vanilla saves.
        tag.putDouble("X", getX());
        tag.putDouble("Y", getY());
        tag.putDouble("Z", getZ());
        tag.putFloat("YRot", yRot);
        tag.putFloat("XRot", xRot);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        setYRot(tag.getFloat("YRot"));
        setXRot(tag.getFloat("XRot"));
        setOldPosAndRot();
        if (tag.contains("UUID")) uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }

    @Nullable
    public <T, C> T getCapability(EntityCapability<T, C> capability, @Nullable C context) {
        return capability.getCapability(this, context);
    }

    /** Moves a rider to a spot. */
    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    /** Why an entity left its level. */
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }
}
