/*
 * Mutable state of one scheduled action; cancel skips any later run, including repeats.
 */
package net.mivenix.fmgii.utils.scheduler;

public class ScheduledTask {
    long executeTick;
    int repeatInterval;
    Runnable action;
    boolean repeating;
    boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }
}
