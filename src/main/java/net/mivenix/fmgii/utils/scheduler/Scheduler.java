/*
 * Runs actions against a tick counter. schedule only queues into pending; each tick moves pending
 * tasks into a map keyed by due tick, then removes and runs that tick's list, requeuing repeating
 * tasks. Anything scheduled during a run, repeats included, waits in pending until the next tick.
 */
package net.mivenix.fmgii.utils.scheduler;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class Scheduler {
    private final Long2ObjectOpenHashMap<List<ScheduledTask>> tasks = new Long2ObjectOpenHashMap<>();
    private final Queue<ScheduledTask> pending = new ArrayDeque<>();
    private long currentTick;

    public void schedule(ScheduledTask task) {
        pending.add(task);
    }

    public void tick() {
        currentTick++;

        // Transfer pending tasks into main map; overdue tasks run on this tick
        while (!pending.isEmpty()) {
            ScheduledTask task = pending.poll();
            // Clamping files overdue tasks under this tick, e.g. a delay-0 task built at tick 5
            // and moved at tick 6 runs at 6 instead of under a past key that is never read.
            tasks.computeIfAbsent(Math.max(task.executeTick, currentTick), t -> new ArrayList<>()).add(task);
        }

        // Keys only grow, so removing this tick's list leaves no dead entry behind.
        List<ScheduledTask> toRun = tasks.remove(currentTick);
        if (toRun == null) return;

        for (ScheduledTask task : toRun) {
            if (task.cancelled) continue;
            task.action.run();

            if (task.repeating && !task.cancelled) {
                // Interval 20 at tick 40 gives 60; interval 0 gives 40, clamped to 41, so it runs
                // every tick.
                task.executeTick = currentTick + task.repeatInterval;
                schedule(task);
            }
        }
    }

    public long getCurrentTick() { return currentTick; }
}
