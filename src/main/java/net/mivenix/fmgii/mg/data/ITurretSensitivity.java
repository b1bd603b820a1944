package net.mivenix.fmgii.mg.data;

/**
 * A turret that scales its gunner's mouse sensitivity.
 */
public interface ITurretSensitivity {
    /**
     * A multiplier: 1 keeps the gunner's sensitivity, 0.5 halves it.
     */
    float getMouseSensitivityMultiplier();
}
