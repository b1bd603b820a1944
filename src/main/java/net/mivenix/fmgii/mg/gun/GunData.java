/*
 * Holds one gun's constant settings as final fields set once in the constructor and read back
 * through getters. The fields follow Hitrec.hitScan's argument order, then the rate bounds and the
 * gun class. SeatData reads the rate bounds to set how fast a seat fires. Nothing here can change
 * after construction, so one instance can serve every gun that shares these values.
 */
package net.mivenix.fmgii.mg.gun;

import net.mivenix.fmgii.mg.gun.type.GunType;

/**
 * One gun's fixed values: those Hitrec.hitScan takes, in its order, then its rate of fire and its
 * type.
 */
public class GunData {
    private final double range;
    private final int maxPierce;
    private final boolean stopsOnBlock;
    private final boolean allowsFriendlyFire;
    private final float aimAssist;
    private final float damage;
    private final float headShotMultiplier;
    private final float friendlyFireMultiplier;
    private final float fallOffStart;
    private final float fallOffEnd;
    private final float minDamage;
    private final float penetrationPower;
    /**
     * Bounds of the rate SeatData draws each tick; with 490 and 530, owed grows by 490 / 1200 ≈
     * 0.41 to 530 / 1200 ≈ 0.44 rounds a tick.
     */
    private final int minRpm;
    private final int maxRpm;
    /**
     * The gun class: one of MG, HMG and AAG.
     */
    private final GunType type;

    /**
     * rpm is the nominal rounds a minute, as listed for the gun; SeatData fires at a rate drawn
     * each tick from minRpm to maxRpm, so rpm itself is not kept.
     */
    public GunData(double range, int maxPierce, boolean stopsOnBlock, boolean allowsFriendlyFire,
                   float aimAssist, float damage,
                   float headShotMultiplier, float friendlyFireMultiplier,
                   float fallOffStart, float fallOffEnd, float minDamage, float penetrationPower,
                   int rpm, int minRpm, int maxRpm,
                   GunType type) {
        this.range = range;
        this.maxPierce = maxPierce;
        this.stopsOnBlock = stopsOnBlock;
        this.allowsFriendlyFire = allowsFriendlyFire;
        this.aimAssist = aimAssist;
        this.damage = damage;
        this.headShotMultiplier = headShotMultiplier;
        this.friendlyFireMultiplier = friendlyFireMultiplier;
        this.fallOffStart = fallOffStart;
        this.fallOffEnd = fallOffEnd;
        this.minDamage = minDamage;
        this.penetrationPower = penetrationPower;
        this.minRpm = minRpm;
        this.maxRpm = maxRpm;
        this.type = type;
    }

    public double getRange() {
        return range;
    }

    public int getMaxPierce() {
        return maxPierce;
    }

    public boolean stopsOnBlock() {
        return stopsOnBlock;
    }

    public boolean allowsFriendlyFire() {
        return allowsFriendlyFire;
    }

    public float getAimAssist() {
        return aimAssist;
    }

    public float getDamage() {
        return damage;
    }

    public float getHeadShotMultiplier() {
        return headShotMultiplier;
    }

    public float getFriendlyFireMultiplier() {
        return friendlyFireMultiplier;
    }

    public float getFallOffStart() {
        return fallOffStart;
    }

    public float getFallOffEnd() {
        return fallOffEnd;
    }

    public float getMinDamage() {
        return minDamage;
    }

    public float getPenetrationPower() {
        return penetrationPower;
    }

    /**
     * SeatData reads this and getMaxRpm from the first muzzle's gun only, so every muzzle on a
     * seat fires at that gun's rate.
     */
    public int getMinRpm() {
        return minRpm;
    }

    public int getMaxRpm() {
        return maxRpm;
    }

    public GunType getType() {
        return type;
    }
}
