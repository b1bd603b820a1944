/*
 * Defines the M2B mounted gun entity on top of MgEntity. It has one rider offset and one seat, and
 * that seat carries a single weapon mount. It also has one gun, built from a fixed GunData
 * configuration. A synced string chooses the skin; it defaults to "m2", is saved under the NBT key
 * "Texture" and is read by M2BModel to pick the texture file. GeckoLib animation state is kept in
 * a per-instance cache.
 */
package net.mivenix.fmgii.entity;

import java.util.List;

import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.mg.gun.GunData;
import net.mivenix.fmgii.mg.gun.type.GunType;
import net.mivenix.fmgii.mg.seat.SeatData;
import net.mivenix.fmgii.mg.seat.SeatWeaponMount;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public class M2BEntity extends MgEntity implements GeoEntity {

    /**
     * Synced to clients so the renderer can choose the texture; the value is a bare name that
     * M2BModel places inside its texture path.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.defineId(M2BEntity.class, EntityDataSerializers.STRING);


    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Holds one rider position, given as an offset for the seat passed to the MgEntity
     * constructor.
     */
    public static final Vec3[] RIDERS = {
            new Vec3(0.0,0.2,-1.5)
    };

    @Override
    protected void initSeats() {
        // The list is cleared first, so calling this again replaces the seat rather than adding a
        // second one.
        seats.clear();
        List<SeatWeaponMount> gunnerMount = List.of(
                new SeatWeaponMount(new Vec3(0,-0.05,2.2),new Vec3(0,0,0),0, true)
        );
        // Only one seat is defined here, and its single mount is the one declared just above.
        seats.add(new SeatData(true, gunnerMount));
    }

    @Override
    protected void initGuns() {
        // Cleared first for the same reason as the seats, so the entity always ends up with
        // exactly one gun from this method.
        guns.clear();
        guns.add(new GunData(100, 3, true, false,
                0.1f, 20,
                2f, 0.5f,
                20, 60, 4, 5,
                490, 490, 530,
                GunType.HMG
        ));
    }

    /**
     * This array has two entries, while RIDERS has one.
     */
    public static final boolean[] PASSENGER_VISIBILITY = {true,true};

    public M2BEntity(EntityType<M2BEntity> type, Level world) {
        super(type, world, RIDERS, 1.25, 1.25, PASSENGER_VISIBILITY);
        // Seats and guns are built after super returns, so they use the lists the parent has set
        // up.
        initSeats();
        initGuns();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The default "m2" matches the fallback name M2BModel uses when the value is empty.
        builder.define(TEXTURE, "m2");
    }

    @Override
    public float overheatValue() {
        return 1.2f;
    }

    public void setTexture(String texture) {
        this.entityData.set(TEXTURE, texture);
    }

    public String getTexture() {
        return this.entityData.get(TEXTURE);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Texture", this.entityData.get(TEXTURE));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // If the tag lacks the key, the synced default "m2" stays in place.
        if (tag.contains("Texture")) {
            this.entityData.set(TEXTURE, tag.getString("Texture"));
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
