/*
 * Base for a mounted gun entity with up to as many riders as the riders array holds. The server
 * assigns each passenger a seat index and mirrors the map into synced data so clients can resolve
 * seats too. Each tick, the seat-0 player's look deltas turn the turret within optional limits,
 * and the result becomes the entity's rotation. seatTick then drives the seats, shoot flags,
 * tracers, overheating and cooling. Reload, overheat and fire state live in synced entity data
 * read by both sides. The seats and guns lists are read here but never filled by this class.
 */
package net.mivenix.fmgii.mg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mivenix.fmgii.init.FMGIIItems;
import net.mivenix.fmgii.init.FMGIISounds;
import net.mivenix.fmgii.item.WrenchItem;
import net.mivenix.fmgii.mg.data.IMountedGun;
import net.mivenix.fmgii.mg.data.ITurretSensitivity;
import net.mivenix.fmgii.mg.gun.GunData;
import net.mivenix.fmgii.mg.gun.type.GunType;
import net.mivenix.fmgii.mg.hitrec.Hitrec;
import net.mivenix.fmgii.mg.seat.SeatData;
import net.mivenix.fmgii.mg.seat.SeatWeaponMount;
import net.mivenix.fmgii.network.TracerSyncPacket;
import net.mivenix.fmgii.utils.InventoryBlockUtils;
import net.mivenix.fmgii.utils.KeyframeSoundUtil;
import net.mivenix.fmgii.utils.SoundLoopManager;
import net.mivenix.fmgii.utils.scheduler.ServerScheduler;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Combines a vanilla Entity with GeckoLib animation, the mounted-gun contract and a turret
 * mouse-sensitivity factor; the subclass supplies seat and gun setup plus the per-gun offsets
 * passed to the constructor.
 */
public abstract class MgEntity extends Entity implements GeoEntity, IMountedGun, ITurretSensitivity {


    /**
     * Holds a "ShootFlags" byte array created with two entries, so only seat indices 0 and 1 can
     * carry a shoot flag; the accessors below ignore other indices.
     */
    public static final EntityDataAccessor<CompoundTag> SHOOT =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.COMPOUND_TAG);
    /**
     * Saved and loaded with the entity, starting as "idle"; the animation controllers below do not
     * read it.
     */
    public static final EntityDataAccessor<String> ANIMATION =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.STRING);
    /**
     * World yaw the turret offset is added to in tick, so turretYaw is always relative to this
     * heading.
     */
    public static final EntityDataAccessor<Float> DEFAULT_YAW =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Client-side copy of seatAssignments as UUID string to seat index, rebuilt by syncSeats and
     * read by getPassengerIndex on clients.
     */
    public static final EntityDataAccessor<CompoundTag> SEAT_DATA =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.COMPOUND_TAG);
    public static final EntityDataAccessor<Integer> AMMO =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.INT);

    /**
     * Also raised during an overheat cooldown, not only a reload; while set, player aim and turn
     * input are ignored and tick eases the turret back to centre.
     */
    public static final EntityDataAccessor<Boolean> IS_RELOADING =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Lowered by one every seventh tick in seatTick; nothing in this class raises it.
     */
    public static final EntityDataAccessor<Float> HEAT =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.FLOAT);

    public static final EntityDataAccessor<Float> HEALTH =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.FLOAT);

    /**
     * Only the sign of this value is used, and only when the yaw limit is off, to pick the spin
     * direction.
     */
    public static final EntityDataAccessor<Float> MANUAL_YAW =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.FLOAT);

    public static final EntityDataAccessor<Float> MANUAL_PITCH =
            SynchedEntityData.defineId(MgEntity.class, EntityDataSerializers.FLOAT);

    /**
     * Used as the initial synced health, as the fallback when a save has no "Health" key, and as
     * the ceiling checked by repairGun.
     */
    protected float maxHealth() {
        return 100.0F;
    }

    /**
     * Evaluates to 300, the same delay as the default overheat cooldown.
     */
    protected int reloadCooldown() {
        return 6000 / 20;
    }

    /**
     * Delay passed to ServerScheduler before seat 0 is unlocked again after an overheat.
     */
    protected int overheatCooldown() {
        return 300;
    }

    public float overheatValue() {
        return 2.0F;
    }

    /**
     * Controller speed applied while the looping fire animation plays.
     */
    protected float shootAnimationSpeed() {
        return 1.5F;
    }

    /**
     * When true, an overheat triggers the change_barrel animation and heat is reset to 1 once the
     * cooldown ends; otherwise heat is left to drain on its own.
     */
    protected boolean playsOverheatAnim() {
        return false;
    }

    /**
     * seatTick locks firing once heat reaches this value; at or above 90 by default.
     */
    @Override
    public float maxOverheat() {
        return 90F;
    }

    /**
     * Selects in positionRider whether a rider's height follows the rotated seat offset or a fixed
     * drop of posYAdj below the gun.
     */
    public boolean hasXRot() {
        return false;
    }


    public Item usedAmmo() {
        return FMGIIItems.CAL_50.get();
    }

    public void setDefaultYaw(float value) {
        this.entityData.set(DEFAULT_YAW, value);
    }

    public float getDefaultYaw() {
        return this.entityData.get(DEFAULT_YAW);
    }

    public float getManualYaw() {
        return this.entityData.get(MANUAL_YAW);
    }

    public float getManualPitch() {
        return this.entityData.get(MANUAL_PITCH);
    }

    public void setManualYaw(float val) {
        this.entityData.set(MANUAL_YAW, val);
    }

    public void setManualPitch(float val) {
        this.entityData.set(MANUAL_PITCH, val);
    }

    public float getTurretYaw() {
        return turretYaw;
    }

    public float getTurretPitch() {
        return turretPitch;
    }

    public float getPrevTurretYaw() {
        return prevTurretYaw;
    }

    public float getPrevTurretPitch() {
        return prevTurretPitch;
    }

    @Override
    public float getMouseSensitivityMultiplier() {
        return 0.35F;
    }

    /**
     * Used two ways in tick: half of it is the per-tick spin when yaw is unlimited, 13 degrees by
     * default, and a tenth is the per-tick return step while reloading, 2.6 degrees.
     */
    public float yawSpeed() {
        return 26.0F;
    }

    /**
     * Only read for the reload return step: 26 * 0.1 = 2.6 degrees of pitch per tick toward zero.
     */
    public float pitchSpeed() {
        return 26.0F;
    }

    /**
     * When true, seat 0 may not start a reload and reloads use the "mg<seat>CRController"
     * controller instead of "mg<seat>RController".
     */
    public boolean hasCoopReload() {
        return false;
    }

    /**
     * Offset in degrees from DEFAULT_YAW; clamped to yawLimit when that limit is on, otherwise it
     * grows without wrapping.
     */
    public float turretYaw = 0.0F;
    public float turretPitch = 0.0F;
    /**
     * Last seen look angles of the seat-0 player, used to turn its mouse movement into per-tick
     * deltas.
     */
    private float prevPlayerYaw;
    private float prevPlayerPitch;
    /**
     * Hold the turret angles from before the current tick's update, copied first thing in tick.
     */
    public float prevTurretYaw, prevTurretPitch;

    protected abstract void initSeats();

    protected abstract void initGuns();

    /**
     * x is the lowest and y the highest turret yaw offset in degrees, relative to the default yaw.
     */
    public Vec2 yawLimit() {
        return new Vec2(-40.0F, 40.0F);
    }

    public boolean hasYawLimit() {
        return true;
    }

    /**
     * Bounds for turretPitch in degrees, x the lowest and y the highest.
     */
    public Vec2 pitchLimit() {
        return new Vec2(-20.0F, 20.0F);
    }

    public boolean hasPitchLimit() {
        return true;
    }

    /**
     * One local offset per seat; its length is the seat count and the passenger cap.
     */
    protected final Vec3[] riders;
    /**
     * gunLength sets the pivot distance for pitch rotation in positionRider.
     */
    protected final double gunWidth, gunLength;
    /**
     * Per seat index, whether that rider is shown; seats past its end keep whatever visibility
     * they have.
     */
    protected final boolean[] passengerVisibility;

    /**
     * Four per-seat camera slots written by other code; the getters bound-check against this
     * length of four.
     */
    public Vector3d[] clientCameraPositions = new Vector3d[4];
    public Quaternionf[] clientCameraRotations = new Quaternionf[4];
    protected final List<GunData> guns = new ArrayList<>();
    protected final List<SeatData> seats = new ArrayList<>();
    /**
     * Server-only map from passenger UUID to seat index; on clients it stays empty and SEAT_DATA
     * is used instead.
     */
    protected final Map<UUID, Integer> seatAssignments = new HashMap<>();
    /**
     * Vertical drop applied to riders when hasXRot is false.
     */
    protected float posYAdj = 0.5F;

    public float getPosYAdj() {
        return posYAdj;
    }

    public void setPosYAdj(float posYadj) {
        this.posYAdj = posYadj;
    }

    /**
     * The arrays are stored as given, not copied; riders and passengerVisibility are indexed by
     * seat.
     */
    public MgEntity(EntityType<? extends MgEntity> entityType,
                    Level level,
                    Vec3[] riders,
                    double gunWidth,
                    double gunLength,
                    boolean[] passengerVisibility) {
        super(entityType, level);
        this.riders = riders;
        this.gunWidth = gunWidth;
        this.gunLength = gunLength;
        this.passengerVisibility = passengerVisibility;
    }


    /**
     * Any entity may collide with the gun, and players can hit and target it, which lets interact
     * and hurt be reached.
     */
    public boolean canCollideWith(@NotNull Entity entity) {
        return true;
    }

    public boolean canBeCollidedWith() {
        return true;
    }

    public boolean isPickable() {
        return true;
    }

    private static final Logger log = LoggerFactory.getLogger(MgEntity.class);

    /**
     * The SHOOT tag starts with two zero bytes, which fixes how many seats can hold a shoot flag.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        pBuilder.define(ANIMATION, "idle");
        pBuilder.define(DEFAULT_YAW, 0.0F); // <-- init yaw value
        pBuilder.define(SEAT_DATA, new CompoundTag());
        pBuilder.define(AMMO, 0);
        pBuilder.define(IS_RELOADING, false);
        pBuilder.define(HEAT, 0.0F);
        pBuilder.define(HEALTH, this.maxHealth());
        pBuilder.define(MANUAL_YAW, 0.0F);
        pBuilder.define(MANUAL_PITCH, 0.0F);
        CompoundTag tag = new CompoundTag();
        tag.putByteArray("ShootFlags", new byte[]{0, 0});
        pBuilder.define(SHOOT, tag);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putString("Animation", entityData.get(ANIMATION));
        tag.putFloat("DefaultYaw", entityData.get(DEFAULT_YAW)); // <-- save
        tag.putInt("Ammo", entityData.get(AMMO)); // <-- save
        tag.putFloat("Heat", entityData.get(HEAT));
        tag.putFloat("Health", entityData.get(HEALTH));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Missing keys read as an empty string or zero from CompoundTag, except health, which
        // falls back to maxHealth.
        entityData.set(ANIMATION, tag.getString("Animation"));
        entityData.set(DEFAULT_YAW, tag.getFloat("DefaultYaw")); // <-- load
        entityData.set(AMMO, tag.getInt("Ammo")); // <-- load
        entityData.set(HEAT, tag.getFloat("Heat"));
        entityData.set(HEALTH, tag.contains("Health") ? tag.getFloat("Health") : this.maxHealth());
    }

    /**
     * Rebuilds the whole map into a new tag on every change, so clients always receive a complete
     * set of assignments rather than edits.
     */
    private void syncSeats() {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<UUID, Integer> entry : seatAssignments.entrySet()) {
            tag.putInt(entry.getKey().toString(), entry.getValue());
        }
        entityData.set(SEAT_DATA, tag);
    }

    @Override
    public void tick() {
        // Order matters: previous turret angles are captured before input is applied, and old
        // entity angles are kept so the crank motion below sees only this tick's change.
        super.tick();
        prevTurretYaw = turretYaw;
        prevTurretPitch = turretPitch;

        final float oldYaw = this.getYRot();
        final float oldPitch = this.getXRot();

        float baseYaw = entityData.get(DEFAULT_YAW); // base rotation
        Entity driver = this.getControllingPassenger();

        if (driver instanceof Player player) {
            // Wrapping keeps a turn across the back from jumping: a player going from 179 to -179
            // yields +2, not -358; pitch is not wrapped since it stays within plus or minus 90.
            float deltaYaw = Mth.wrapDegrees(player.getYRot() - prevPlayerYaw);
            float deltaPitch = player.getXRot() - prevPlayerPitch;
            // The previous player angles are only refreshed while a player is seated at index 0.
            prevPlayerYaw = player.getYRot();
            prevPlayerPitch = player.getXRot();

            // Deltas are still consumed while reloading, so when the lock lifts the turret does
            // not jump by the movement made in the meantime.
            if (!this.isReloading()) {
                if (hasYawLimit()) {
                    // Example with limits -40 to 40: turretYaw 35 and a 10 degree player turn
                    // clamp to 40, and further turning that way does nothing.
                    turretYaw = Mth.clamp(turretYaw + deltaYaw, yawLimit().x, yawLimit().y);
                } else {
                    // No limit: spin freely based on the manual turn direction
                    float rotateAmount = yawSpeed() * 0.5f;

                    // Use player's preferred direction (left/right)
                    if (this.getManualYaw() > 0) {
                        turretYaw += rotateAmount;
                    } else if (this.getManualYaw() < 0) {
                        turretYaw -= rotateAmount;
                    } // if manualYaw == 0, no movement
                }
                if (hasPitchLimit()) {
                    // Without a pitch limit the offset accumulates freely, but the entity pitch is
                    // only updated further down when the limit is on.
                    turretPitch = Mth.clamp(turretPitch + deltaPitch, pitchLimit().x, pitchLimit().y);
                } else {
                    turretPitch += deltaPitch;
                }
            }
        }
        // Runs even with no gunner, easing the turret toward centre: from 26 degrees yaw it takes
        // 10 ticks at 2.6 per tick.
        if (this.isReloading()) {
            float maxYawStep = yawSpeed() * 0.1f;
            float maxPitchStep = pitchSpeed() * 0.1f;

            turretYaw = Mth.approach(turretYaw, 0.0f, maxYawStep);
            turretPitch = Mth.approach(turretPitch, 0.0f, maxPitchStep);
        }
        // Example: base 170 plus offset 30 gives 200, wrapped to -160.
        float worldYaw = Mth.wrapDegrees(baseYaw + turretYaw);
        this.setYRot(worldYaw);
        this.setYHeadRot(worldYaw);
        // With pitch unlimited the entity pitch stays as it was and turretPitch is only tracked.
        if (hasPitchLimit()) {
            this.setXRot(turretPitch);
        }

        // The crank is a damped spring: a 1 degree step gives velocity 1.1 * 0.9 = 0.99, then
        // 0.891 the next still tick, losing a tenth each tick.
        float yawDelta = Mth.wrapDegrees(this.getYRot() - oldYaw);

        crankYawVelocity += yawDelta * 1.1F; // acceleration
        crankYawVelocity *= 0.9F;            // damping

        crankYawRotation += crankYawVelocity; // integrate to get rotation

        // Pitch change is not wrapped, matching the unwrapped pitch delta above.
        float pitchDelta = this.getXRot() - oldPitch;

        crankPitchVelocity += pitchDelta * 1.1F;
        crankPitchVelocity *= 0.9F;

        crankPitchRotation += crankPitchVelocity;

        // Visibility is reapplied every tick so a seat change takes effect without waiting for a
        // remount.
        for (Entity entity : this.getPassengers()) {
            passengerHider(entity);
        }
        // Runs after rotation so tracers spawned this tick use the updated look direction.
        seatTick();
    }

    @NotNull
    @Override
    public InteractionResult interact(Player player, @NotNull InteractionHand hand) {
        // A wrench in the main hand returns PASS before any mounting, leaving the interaction to
        // other handlers.
        if (isHoldingWrench(player.getMainHandItem())) {
            return InteractionResult.PASS;
        }
        // The client only reports success; the mount itself happens on the server and reaches
        // clients through normal riding sync.
        if (level().isClientSide) return InteractionResult.SUCCESS;

        // Mounting is refused once every seat is filled; riding is forced so the usual ride checks
        // are skipped.
        if (getPassengers().size() < riders.length) {
            player.startRiding(this, true);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    public boolean isHoldingWrench(ItemStack item) {
        return item.getItem() instanceof WrenchItem;
    }

    /**
     * Only a player in seat 0 controls the turret; a non-player in seat 0 yields null, as does a
     * client whose SEAT_DATA has not yet arrived.
     */
    public LivingEntity getControllingPassenger() {
        for (Entity passenger : this.getPassengers()) {
            int seat = this.getPassengerIndex(passenger);
            if (seat == 0 && passenger instanceof Player player) {
                return player;
            }
        }
        return null;
    }

    /**
     * Only living entities can ride, and never more than there are seats.
     */
    protected boolean canAddPassenger(@NotNull Entity passenger) {
        return passenger instanceof LivingEntity && this.getPassengers().size() < riders.length;
    }

    @Override
    protected void addPassenger(@NotNull Entity passenger) {
        super.addPassenger(passenger);
        // Assignment happens on the server only; clients learn the seat through SEAT_DATA, so on a
        // client the check below passes only after that data arrived.
        if (!this.level().isClientSide) {
            int seat = findNextFreeSeat();

            this.seatAssignments.put(passenger.getUUID(), seat);
            this.syncSeats();
        }
        // A new gunner's aim starts from its own angles, so the turret does not snap on its first tick.
        if (passenger == this.getControllingPassenger()) {
            prevPlayerYaw = passenger.getYRot();
            prevPlayerPitch = passenger.getXRot();
        }
    }

    /**
     * Returns the lowest unused index, for example 1 when seats 0 and 2 of three are taken, or -1
     * when all are used.
     */
    private int findNextFreeSeat() {
        for (int i = 0; i < riders.length; i++) {
            if (!this.seatAssignments.containsValue(i)) return i;
        }
        return -1;
    }

    /**
     * Moves a player to an empty seat; out-of-range targets and occupied seats, including the
     * player's own current one, are ignored.
     */
    public void switchSeat(Player player, int newSeat) {
        if (this.level().isClientSide) return;
        if (newSeat < 0 || newSeat >= riders.length) return;

        if (this.seatAssignments.containsValue(newSeat)) return;

        this.seatAssignments.put(player.getUUID(), newSeat);
        this.syncSeats();
    }

    /**
     * The seat offset is first rotated by pitch about a pivot gunLength ahead of or behind the
     * origin, chosen by pitch sign, then by yaw, then lowered 0.7.
     */
    protected void positionRider(@NotNull Entity passenger, MoveFunction callback) {
        int index = getPassengerIndex(passenger);
        if (index == -1) return; // seat not synced yet
        // Example at pitch 0 and yaw 90: offset (0,0,1) survives the pitch step unchanged and
        // rotateY turns it into (-1,0,0).
        Vec3 local = riders[index];
        Vec3 mid = new Vec3(0, 0, getXRot() < 0 ? gunLength : -gunLength);
        local = local.subtract(mid);
        local = rotateX(local, getXRot());
        local = local.add(mid);
        local = rotateY(local, getYRot());
        local = local.subtract(0, 0.7, 0);

        if (hasXRot()) {
            callback.accept(passenger, getX() + local.x, getY() + local.y, getZ() + local.z);
        } else {
            // The rotated height and the 0.7 drop are discarded here; riders sit at a fixed
            // posYAdj below the gun regardless of pitch.
            callback.accept(passenger, getX() + local.x, getY() - getPosYAdj(), getZ() + local.z);
        }
    }


    public Vec3 rotateY(Vec3 pos, float angle) {
        return rotateY(pos.x, pos.y, pos.z, angle);
    }

    public Vec3 rotateX(Vec3 pos, float angle) {
        return rotateX(pos.x, pos.y, pos.z, angle);
    }

    /**
     * Rotates in the x-z plane by degrees; positive yaw sends +z toward -x, as in the
     * positionRider example.
     */
    public Vec3 rotateY(double x, double y, double z, float yaw) {
        float yawRad = yaw * Mth.DEG_TO_RAD;
        float yawCos = Mth.cos(yawRad);
        float yawSin = Mth.sin(yawRad);
        return new Vec3(x * yawCos - z * yawSin, y, z * yawCos + x * yawSin);
    }

    /**
     * Rotates in the y-z plane by degrees; y and z mix while x is kept.
     */
    public Vec3 rotateX(double x, double y, double z, float pitch) {
        float pitchRad = pitch * Mth.DEG_TO_RAD;
        float pitchCos = Mth.cos(pitchRad);
        float pitchSin = Mth.sin(pitchRad);
        return new Vec3(x, y * pitchCos - z * pitchSin, z * pitchCos + y * pitchSin);
    }

    public Vec3 rotateZ(Vec3 pos, float angle) {
        return rotateZ(pos.x, pos.y, pos.z, angle);
    }

    /**
     * Rotates in the x-y plane by the given degrees, keeping z.
     */
    public Vec3 rotateZ(double x, double y, double z, float yaw) {
        float yawRad = yaw * Mth.DEG_TO_RAD;
        float yawCos = Mth.cos(yawRad);
        float yawSin = Mth.sin(yawRad);
        return new Vec3(x * yawCos - y * yawSin, y * yawCos + x * yawSin, z);
    }

    /**
     * Visibility comes from the seat index, so the same rider can be hidden in one seat and shown
     * in another.
     */
    protected void passengerHider(Entity passenger) {
        int index = getPassengerIndex(passenger);
        if (index == -1) return; // passenger not found
        if (index >= passengerVisibility.length) return;
        boolean shouldBeVisible = passengerVisibility[index];
        passenger.setInvisible(!shouldBeVisible);
    }

    @Override
    public void removePassenger(@NotNull Entity passenger) {
        // The seat index is looked up before the assignment is removed, so the vacated seat can
        // still be told to stop firing.
        super.removePassenger(passenger);
        int seat = getPassengerIndex(passenger);
        if (seat >= 0 && seat < seats.size()) {
            seats.get(seat).setFiring(false, this.level(), this);
        }
        this.seatAssignments.remove(passenger.getUUID());
        // Only the server holds the assignments; a client keeps the synced SEAT_DATA.
        if (!this.level().isClientSide) this.syncSeats();
        // Restores visibility so a rider hidden by passengerHider is shown again after
        // dismounting.
        passenger.setInvisible(false);
    }

    public int getSeatCount() {
        return riders.length;
    }

    public List<SeatData> getSeats() {
        return seats;
    }

    /**
     * Returns the first living passenger whose resolved seat matches, or null when the seat is
     * empty or seats are not yet synced on a client.
     */
    public LivingEntity getPassengerBySeat(int seatIndex) {
        for (Entity passenger : this.getPassengers()) {
            if (getPassengerIndex(passenger) == seatIndex && passenger instanceof LivingEntity living) {
                return living;
            }
        }
        return null;
    }

    public int getPassengerIndex(Entity entity) {
        if (!this.level().isClientSide) {
            // Server authoritative
            return seatAssignments.getOrDefault(entity.getUUID(), -1);
        } else {
            // Client uses synced data
            CompoundTag tag = this.entityData.get(SEAT_DATA);
            String uuid = entity.getUUID().toString();
            // A passenger absent from the synced tag falls through to -1, as on the server.
            if (tag.contains(uuid)) return tag.getInt(uuid);
        }
        return -1;
    }

    public float getGunHealth() {
        return entityData.get(HEALTH);
    }

    /**
     * Sets health to repairPoints outright rather than adding to it, and only when below
     * maxHealth: at 40, repairGun(60) gives 60; at 100 the call is ignored. No upper clamp is
     * applied.
     */
    public void repairGun(float repairPoints) {
        if (this.getGunHealth() >= this.maxHealth()) return;
        this.entityData.set(HEALTH, repairPoints);
        log.debug("Set health to {}, now has {}", repairPoints, this.getGunHealth());
    }

    public void setGunHealth(float val) {
        entityData.set(HEALTH, val);
    }

    /**
     * Returns null both for indices outside the four slots and for slots no one has filled.
     */
    public Vector3d getCameraPosForSeat(int seat) {
        if (seat < 0 || seat >= clientCameraPositions.length) return null;
        return clientCameraPositions[seat];
    }

    public Quaternionf getCameraRotForSeat(int seat) {
        if (seat < 0 || seat >= clientCameraRotations.length) return null;
        return clientCameraRotations[seat];
    }

    /**
     * Damage from a rider of this gun is ignored; otherwise health drops by the amount, can go
     * negative, and the hit sound plays on every accepted hit.
     */
    @Override
    public boolean hurt(@NotNull DamageSource source, float amount) {
        if (this.level().isClientSide) return false;
        Entity attacker = source.getEntity();
        if (attacker != null && attacker.getVehicle() == this) return false;
        float newHP = this.getGunHealth() - amount;
        this.setGunHealth(newHP);
        this.playSound(FMGIISounds.METAL_HIT.get());
        // Example: 20 health and 25 damage leave -5, which calls customKill.
        if (newHP <= 0) {
            this.customKill(source);
        }
        return true;
    }

    /**
     * Default death just removes the entity; subclasses can override this for other effects.
     */
    public void customKill(DamageSource source) {
        this.discard();
    }


    @Override
    public void seatTick() {
        // Heat is read once at the start, so the overheat check and the client steam volume use the
        // value from before this tick's changes; cooling reads it again so this tick's rounds stay.
        float heat = this.getHeat();
        if (!this.level().isClientSide) {
            for (int i = 0; i < seats.size(); i++) {
                seats.get(i).tick(this, i);
                // Any seat out of ammo or barred from shooting has its firing stopped and its
                // shoot flag cleared; flags past index 1 are ignored by setShootFlag.
                if (!seats.get(i).hasAnyAmmo(this)) {
                    seats.get(i).setFiring(false, this.level(), this);
                    this.setShootFlag(i, false);
                }
                if (!seats.get(i).canShoot()) {
                    seats.get(i).setFiring(false, this.level(), this);
                    this.setShootFlag(i, false);
                }
                if (this.getShootFlag(i)) {
                    // Tracers are sent once every five ticks while a flag stays set, taken from
                    // the first gun's type; guns must not be empty here, since getFirst throws on
                    // an empty list.
                    if (this.tickCount % 5 == 0) {
                        SeatData seat = this.getSeats().get(i);
                        GunData gun = this.guns.getFirst();
                        SeatWeaponMount mount = seat.getNextTracerMount();
                        // MG, HMG and AAG all spawn the same tracer from the seat's next mount;
                        // other gun types and a null mount spawn none.
                        if (mount != null && gun.getType() == GunType.MG) {
                            Vec3 spawnPos = mount.getTransformedOffset(this.getEyePosition(), this.getLookAngle());
                            spawnTracer(this, spawnPos);
                        } else if (mount != null && gun.getType() == GunType.HMG) {
                            Vec3 spawnPos = mount.getTransformedOffset(this.getEyePosition(), this.getLookAngle());
                            spawnTracer(this, spawnPos);
                        } else if (mount != null && gun.getType() == GunType.AAG) {
                            Vec3 spawnPos = mount.getTransformedOffset(this.getEyePosition(), this.getLookAngle());
                            spawnTracer(this, spawnPos);
                        }
                    }
                }
                // Checked inside the seat loop, but setReloading makes later seats in the same
                // tick skip it because isReloading reads the live flag; it always locks seat 0.
                if (heat >= this.maxOverheat() && !this.isReloading()) {
                    SeatData seat = this.getSeats().getFirst();
                    if (this.playsOverheatAnim()) {
                        this.triggerAnim("mg0CBController", "change_barrel");
                    }
                    seat.allowedToShoot(false);
                    seat.forceStopFire();
                    this.setReloading(true);

                    // Without the overheat animation heat only drains: starting from 90 over a
                    // 300-tick delay about 43 points are shed, leaving roughly 47 when firing
                    // unlocks.
                    ServerScheduler.after(overheatCooldown()).run(() -> {
                        if (this.playsOverheatAnim()) {
                            setHeat(1.0F);
                        }
                        seat.allowedToShoot(true);
                        this.setReloading(false);
                    });
                }
            }
        }
        // Runs on both sides, dropping one point every seventh tick; the check uses the value from
        // the tick's start, so 0.5 ends at -0.5.
        if (heat > 0 && this.tickCount % 7 == 0) {
            if (this.playsOverheatAnim() && heat < this.maxOverheat()) {
                setHeat(this.getHeat() - 1.0F);
            } else {
                setHeat(this.getHeat() - 1.0F);
            }
        }

        // Each gun gets its own loop id from its entity id, so several hot guns can hiss at once.
        if (this.level().isClientSide) {
            String id = "mg_steam_" + this.getId();

            if (heat > 0) {
                if (!SoundLoopManager.isPlaying(id)) {
                    SoundLoopManager.play(
                            id,
                            FMGIISounds.MG_STEAM.get(),
                            SoundSource.NEUTRAL,
                            this.getX(), this.getY(), this.getZ(),
                            this
                    );
                }

                // Volume rises with the square of heat over 100: heat 50 gives 0.25 and heat 90
                // gives 0.81.
                float ratio = heat / 100.0f;
                float volume = (float) Math.pow(ratio, 2.0);

                SoundLoopManager.setVolume(id, volume);

            } else if (SoundLoopManager.isPlaying(id)) {
                SoundLoopManager.stop(id);
            }
        }
    }

    /**
     * Out-of-range seats are ignored; the shoot flag is only written when it is already set, and
     * then to the requested value two scheduler steps later, so this method never sets a clear
     * flag.
     */
    public void setFiring(int seatIndex, boolean firing) {
        if (seatIndex >= 0 && seatIndex < seats.size()) {
            seats.get(seatIndex).setFiring(firing, this.level(), this);
            if (this.getShootFlag(seatIndex)) {
                ServerScheduler.after(2).run(() -> setShootFlag(seatIndex, firing));
            }
        }
    }

    /**
     * Checks run in order: valid seat, coop rule for seat 0, no reload already running, server
     * side, key pressed, and ammo below max.
     */
    public void setReload(int seatIndex, boolean pressed) {
        if (seatIndex >= this.seats.size()) return;
        SeatData seat = this.getSeats().get(seatIndex);
        if (seatIndex == 0 && hasCoopReload()) return;
        if (this.isReloading()) return;

        if (this.level() instanceof ServerLevel) {
            if (!pressed) return;

            int maxAmmo = this.getMaxAmmo();
            int ammoInWeapon = this.getAmmo();

            // Example: 40 of 100 rounds with ammo items nearby locks the seat and plays the
            // reload; when the delay ends, reloadHandler tries to take 60.
            if (ammoInWeapon == maxAmmo) return;

            int extracted = InventoryBlockUtils.countItemFromHorizontal(
                    level(),
                    blockPosition(),
                    this.usedAmmo()
            );

            if (extracted > 0) {
                seat.allowedToShoot(false);
                seat.forceStopFire();
                this.setReloading(true);
                if (this.hasCoopReload()) {
                    // Of the reload controllers registered below, only mg0RController and
                    // mg1CRController exist.
                    this.triggerAnim("mg" + seatIndex + "CRController", "reload_coop");
                } else {
                    this.triggerAnim("mg" + seatIndex + "RController", "reload");
                }
                // Ammo is added reloadCooldown ticks later, 300 by default, and the seat unlocks
                // then, with no ammo added if the stock is gone by then.
                ServerScheduler.after(this.reloadCooldown()).run(() -> this.reloadHandler(seatIndex));
            } else {
                // no ammo nearby, send message to player
                Entity controller = this.getFirstPassenger();
                if (controller instanceof Player player && !player.level().isClientSide()) {
                    player.displayClientMessage(
                            Component.literal("No ammo nearby!"), true
                    );
                }
            }
        }
    }

    /**
     * Stores the turn direction on the server; it is ignored while reloading and only matters when
     * the yaw limit is off.
     */
    public void setTurn(int seatIndex, float turnVal) {
        if (seatIndex >= this.seats.size()) return;
        if (this.isReloading()) return;

        if (this.level() instanceof ServerLevel) {
            this.setManualYaw(turnVal);
        }
    }

    public List<GunData> getGuns() {
        return guns;
    }

    /**
     * Example with the default two-byte array: index 1 reads false, and index 5 is out of range
     * and also false.
     */
    public boolean getShootFlag(int index) {
        CompoundTag tag = this.entityData.get(SHOOT);
        byte[] arr = tag.getByteArray("ShootFlags");
        if (index < 0 || index >= arr.length) return false;
        return arr[index] != 0;
    }

    public void setShootFlag(int index, boolean fire) {
        // The tag is copied before editing, so the stored value is never changed in place; setting
        // a different object is what makes SynchedEntityData mark the entry changed and sync it.
        CompoundTag tag = this.entityData.get(SHOOT).copy();
        byte[] arr = tag.getByteArray("ShootFlags");
        if (index < 0 || index >= arr.length) return;
        arr[index] = (byte) (fire ? 1 : 0);
        tag.putByteArray("ShootFlags", arr);
        this.entityData.set(SHOOT, tag);
    }

    public void setReloading(boolean val) {
        this.entityData.set(IS_RELOADING, val);
    }

    public boolean isReloading() {
        return this.entityData.get(IS_RELOADING);
    }

    @Override
    public float getHeat() {
        return this.entityData.get(HEAT);
    }

    public void setHeat(float val) {
        this.entityData.set(HEAT, val);
    }

    public int getAmmo() {
        return this.entityData.get(AMMO);
    }

    /**
     * The reload target; reloads fill the difference between this and the current count.
     */
    public int getMaxAmmo() {
        return 100;
    }

    public void setAmmo(int val) {
        this.entityData.set(AMMO, val);
    }

    /**
     * Casts a hitscan using every tuning value of the chosen gun; an invalid gunIndex throws from
     * the list lookup.
     */
    public void fireEvent(LivingEntity shooter, Vec3 origin, Vec3 direction, int gunIndex) {
        GunData gun = this.guns.get(gunIndex);
        Hitrec.hitScan(
                this.level(),
                shooter,
                origin,
                direction,
                gun.getRange(),
                gun.getMaxPierce(),
                gun.stopsOnBlock(),
                gun.allowsFriendlyFire(),
                gun.getAimAssist(),
                gun.getDamage(),
                gun.getHeadShotMultiplier(),
                gun.getFriendlyFireMultiplier(),
                gun.getFallOffStart(),
                gun.getFallOffEnd(),
                gun.getMinDamage(),
                gun.getPenetrationPower(),
                (result, appliedDamage) -> {
                    Entity target = result.getEntity();
                    // Entity hits are dealt as a mob attack by the shooter, with damage already
                    // adjusted by the hitscan's falloff and multipliers.
                    target.hurt(this.level().damageSources().mobAttack(shooter), appliedDamage);
                },
                (blockHit) -> {
                    // Block hits fire level event 2001 at the hit position with the struck block
                    // state's id.
                    this.level().levelEvent(2001, blockHit.getBlockPos(),
                            Block.getId(this.level().getBlockState(blockHit.getBlockPos())));
                });
    }

    /**
     * Must only run on the server, because the level is cast to ServerLevel; the direction comes
     * from the entity passed in, not from this.
     */
    public void spawnTracer(MgEntity entity, Vec3 pos) {
        Vec3 direction = entity.getLookAngle();
        double speed = 7.0;
        // Tracers go to every player in this gun's dimension; speed 7 is passed through to the
        // client unchanged.
        PacketDistributor.sendToPlayersInDimension((ServerLevel) this.level(), new TracerSyncPacket(
                pos.x, pos.y, pos.z,
                direction.x, direction.y, direction.z, speed
        ));
    }

    /**
     * Ammo is read when the delay ends, not when the reload was pressed: at 40 rounds it needs 60,
     * and if only 25 can be taken ammo becomes 65.
     */
    public void reloadHandler(int seatIndex) {
        SeatData seat = this.getSeats().get(seatIndex);
        int maxAmmo = this.getMaxAmmo();
        int ammoInWeapon = this.getAmmo();
        int ammoNeeded = maxAmmo - ammoInWeapon;

        int extracted = InventoryBlockUtils.extractItemFromHorizontal(
                level(),
                blockPosition(),
                this.usedAmmo(),
                ammoNeeded,
                true
        );

        if (extracted > 0) {
            setAmmo(ammoInWeapon + extracted);
        }
        // The seat unlocks even when the stock was taken away in the meantime.
        seat.allowedToShoot(true);
        this.setReloading(false);
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The only looping controller, driven by actionPredicate with no transition time; the
        // others run only when triggered by name.
        data.add(new AnimationController<>(
                this,
                "mg0Controller",
                0,
                this::actionPredicate
        ).setSoundKeyframeHandler(new KeyframeSoundUtil<>()));

        // Controller names here must match the strings passed to triggerAnim, for example
        // "mg0CBController" in the overheat branch of seatTick.
        data.add(new AnimationController<>(
                        this,
                        "mg0RController",
                        state -> PlayState.STOP)
                .triggerableAnim("reload", RELOAD_ANIM)
                .setSoundKeyframeHandler(new KeyframeSoundUtil<>()));

        data.add(new AnimationController<>(
                        this,
                        "mg0CBController",
                        state -> PlayState.STOP)
                .triggerableAnim("change_barrel", CB_ANIM)
                .setSoundKeyframeHandler(new KeyframeSoundUtil<>()));

        data.add(new AnimationController<>(
                        this,
                        "mg1CRController",
                        state -> PlayState.STOP)
                .triggerableAnim("reload_coop", C_RELOAD_ANIM)
                .setSoundKeyframeHandler(new KeyframeSoundUtil<>()));

        data.add(new AnimationController<>(
                        this,
                        "mg0SController",
                        state -> PlayState.STOP)
                .triggerableAnim("shoot_no_loop", SHOOT_ANIM_NO_LOOP)
                .setSoundKeyframeHandler(new KeyframeSoundUtil<>()));
    }

    /**
     * Takes a controller name and an animation name as registered in registerControllers.
     */
    public void trigAnim(String id, String anim) {
        this.triggerAnim(id, anim);
    }

    /**
     * Animations that use thenPlay run once; the fire and idle animations use thenLoop and repeat.
     */
    public static final RawAnimation RELOAD_ANIM = RawAnimation.begin().thenPlay("reload_single");
    public static final RawAnimation SHOOT_ANIM = RawAnimation.begin().thenLoop("fire");
    public static final RawAnimation SHOOT_ANIM_NO_LOOP = RawAnimation.begin().thenPlay("fire_last");
    public static final RawAnimation WAIT_ANIM = RawAnimation.begin().thenPlay("wait");
    public static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");
    public static final RawAnimation CB_ANIM = RawAnimation.begin().thenPlay("change_barrel");
    public static final RawAnimation C_RELOAD_ANIM = RawAnimation.begin().thenPlay("reload_coop");

    /**
     * Holds this entity's GeckoLib animation state, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Follows only seat 0's shoot flag. Firing with 50 rounds switches to the fire loop at
     * shootAnimationSpeed; when ammo falls to exactly 1 during the loop it changes to wait. Once
     * not firing, any other animation gives way to wait, and idle starts after that finishes.
     * Negative ammo stops the controller.
     */
    private PlayState actionPredicate(AnimationState<MgEntity> event) {
        boolean isRunning = this.getShootFlag(0);
        int ammo = this.getAmmo();

        if (isRunning) {
            if (!event.isCurrentAnimation(SHOOT_ANIM) && ammo > 1) {
                event.getController().setAnimation(SHOOT_ANIM);
                event.setControllerSpeed(this.shootAnimationSpeed());
            } else if (event.isCurrentAnimation(SHOOT_ANIM) && ammo == 1) {
                event.getController().setAnimation(WAIT_ANIM);
                event.setControllerSpeed(1.0f);
            }
            return PlayState.CONTINUE;
        }

        // If we're not shooting:
        if (!event.isCurrentAnimation(WAIT_ANIM) && !event.isCurrentAnimation(IDLE_ANIM)) {
            event.getController().setAnimation(WAIT_ANIM);
            event.setControllerSpeed(1.0f);
        }

        if (!event.isCurrentAnimation(IDLE_ANIM) && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().setAnimation(IDLE_ANIM);
            event.setControllerSpeed(1.0f);
        }

        if (ammo < 0) {
            return PlayState.STOP;
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Not synced or saved; each side computes its own value from its own rotation changes in tick.
     */
    public float crankYawVelocity = 0.0F;
    public float crankPitchVelocity = 0.0F;

    // Crank rotation accumulates crank velocity to simulate spin
    public float crankYawRotation = 0.0F;
    /**
     * Never wrapped or reset, so it keeps growing while the gun keeps turning one way.
     */
    public float crankPitchRotation = 0.0F;
}
