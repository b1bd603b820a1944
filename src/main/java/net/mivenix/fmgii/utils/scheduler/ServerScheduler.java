/*
 * Server twin of ClientScheduler with its own Scheduler and tick count; every uses delay 0, so the
 * first run comes on the next tick.
 */
package net.mivenix.fmgii.utils.scheduler;

public class ServerScheduler {

    public static final Scheduler INSTANCE = new Scheduler();

    public static TaskBuilder after(int ticks) {
        return new TaskBuilder(INSTANCE, ticks);
    }

    public static TaskBuilder every(int ticks) {
        return new TaskBuilder(INSTANCE, 0).repeat(ticks);
    }
}
