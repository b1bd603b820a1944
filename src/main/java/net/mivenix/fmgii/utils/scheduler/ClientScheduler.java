/*
 * Holds the client Scheduler and shortcuts for one-shot and repeating tasks, which run only when
 * INSTANCE.tick() is called.
 */
package net.mivenix.fmgii.utils.scheduler;

public class ClientScheduler {
    public static final Scheduler INSTANCE = new Scheduler();

    public static TaskBuilder after(int ticks) {
        return new TaskBuilder(INSTANCE, ticks);
    }

    public static TaskBuilder every(int ticks) {
        return new TaskBuilder(INSTANCE, 0).repeat(ticks);
    }
}
