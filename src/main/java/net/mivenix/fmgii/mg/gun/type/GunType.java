package net.mivenix.fmgii.mg.gun.type;

/**
 * Gun class: machine gun, heavy machine gun, anti-aircraft gun.
 */
public enum GunType {
    /**
     * Ordinals are 0, 1 and 2 in this order; reordering changes them.
     */
    MG, HMG, AAG
}
