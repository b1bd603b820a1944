package net.mivenix.fmgii.mg.seat;

import java.util.List;

import net.mivenix.fmgii.init.FMGIISounds;
import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.mg.gun.GunData;
import net.mivenix.fmgii.utils.RandomUtils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * One seat of a mounted gun: whether it has a gun to shoot, its muzzles, and its firing state,
 * which lives on the server. A round fires from every muzzle at once.
 */
public class SeatData {
    private final boolean canShoot;
    private final List<SeatWeaponMount> mounts;
    /**
     * Cleared while the gun reloads or cools down from an overheat.
     */
    private boolean allowed = true;
    private boolean firing;
    /**
     * Rounds owed but not yet fired; each firing tick adds rpm / 1200 (20 ticks a second).
     */
    private double owed;
    /**
     * The index into mounts of the next muzzle to check for tracers; it wraps at mounts.size().
     */
    private int nextTracer;

    public SeatData(boolean canShoot, List<SeatWeaponMount> mounts) {
        this.canShoot = canShoot;
        this.mounts = mounts;
    }

    /**
     * Fires the rounds this tick owes while the seat fires, may shoot and the gun has ammo. The
     * rate is drawn each tick from the first muzzle's gun's rpm range: 490 to 530 rpm is 0.41 to
     * 0.44 rounds a tick, so 20 ticks fire 8 rounds.
     */
    public void tick(MgEntity mg, int seatIndex) {
        LivingEntity rider = mg.getPassengerBySeat(seatIndex);
        if (rider == null) {
            // The rider got off: stop, and drop the shoot flag so no more tracers are sent.
            forceStopFire();
            // Clearing the flag here stops tracers even if the seat was mid-burst.
            mg.setShootFlag(seatIndex, false);
            return;
        }
        if (!firing || !canShoot() || mounts.isEmpty()) return;
        // Only the first muzzle's gun sets the rate, so every muzzle of a seat fires at that gun's
        // pace.
        GunData gun = mg.getGuns().get(mounts.getFirst().gunIndex());
        owed += RandomUtils.range(mg.level(), gun.getMinRpm(), gun.getMaxRpm()) / 1200.0;
        Vec3 look = mg.getLookAngle();
        // Each pass fires one round from every muzzle and pays one off; the fraction below 1
        // carries over, so at 0.42 a tick a round fires every second or third tick.
        for (; owed >= 1; owed--) {
            for (SeatWeaponMount mount : mounts) {
                // Checked before each muzzle, so with two muzzles and one round left only the
                // first fires.
                if (!hasAnyAmmo(mg)) return;
                // Every muzzle fires along the same look; only its start point differs.
                mg.fireEvent(rider, mount.getTransformedOffset(mg.getEyePosition(), look), look, mount.gunIndex());
                mg.setAmmo(mg.getAmmo() - 1);
                // Heat rises per round per muzzle, so more muzzles heat the gun faster.
                mg.setHeat(mg.getHeat() + mg.overheatValue());
            }
            // The sound and the shoot flag come once per round, not once per muzzle.
            mg.playSound(FMGIISounds.HMG_SHOOT.get());
            mg.setShootFlag(seatIndex, true);
        }
    }

    public boolean hasAnyAmmo(MgEntity mg) {
        return mg.getAmmo() > 0;
    }

    /**
     * Starts or stops this seat's fire; only the server keeps firing state, so a client call does
     * nothing.
     */
    public void setFiring(boolean firing, Level level, MgEntity mg) {
        if (level.isClientSide) return;
        if (firing) {
            this.firing = true;
        } else {
            forceStopFire();
        }
    }

    /**
     * True when the seat has a gun and is not locked by a reload or an overheat.
     */
    public boolean canShoot() {
        return canShoot && allowed;
    }

    public void allowedToShoot(boolean allowed) {
        this.allowed = allowed;
    }

    public void forceStopFire() {
        firing = false;
        // Resetting owed makes the next burst start from zero rather than from the leftover
        // fraction.
        owed = 0;
    }

    /**
     * The next muzzle that shows tracers, taking them in turn; null when none does.
     */
    public SeatWeaponMount getNextTracerMount() {
        // Runs at most mounts.size() times, so it ends when no muzzle has tracers; with no mounts
        // it returns null at once and the modulo never runs.
        for (int i = 0; i < mounts.size(); i++) {
            SeatWeaponMount mount = mounts.get(nextTracer);
            // With mounts [tracer, plain, tracer], calls return the first, then the third, then
            // the first again.
            nextTracer = (nextTracer + 1) % mounts.size();
            if (mount.tracer()) return mount;
        }
        return null;
    }
}
