/*
 * Builds one ScheduledTask for a given scheduler: the delay becomes an absolute tick at
 * construction, repeat optionally marks it repeating, and run attaches the action, queues it and
 * returns the handle for cancelling.
 */
package net.mivenix.fmgii.utils.scheduler;

public class TaskBuilder {
    private final Scheduler scheduler;
    private final ScheduledTask task;

    public TaskBuilder(Scheduler scheduler, int delay) {
        this.scheduler = scheduler;
        this.task = new ScheduledTask();
        // Delay 3 at tick 10 makes it due at tick 13.
        this.task.executeTick = scheduler.getCurrentTick() + delay;
    }

    public TaskBuilder repeat(int interval) {
        task.repeating = true;
        task.repeatInterval = interval;
        return this;
    }

    public ScheduledTask run(Runnable action) {
        task.action = action;
        scheduler.schedule(task);
        return task;
    }
}
