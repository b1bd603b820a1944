package net.mivenix.fmgii.mg.data;

/**
 * A mounted gun as its seats and render layers see it: its heat, the heat at which it overheats,
 * and the per-tick seat logic.
 */
public interface IMountedGun {
    float getHeat();

    float maxOverheat();

    /**
     * Called once a tick to run the seats' firing logic.
     */
    void seatTick();
}
