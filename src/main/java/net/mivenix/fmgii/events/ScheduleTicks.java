/*
 * Advances ServerScheduler.INSTANCE by one step at the end of every server tick, so scheduled
 * tasks run on the server thread at tick rate.
 */
package net.mivenix.fmgii.events;

import net.mivenix.fmgii.utils.scheduler.ServerScheduler;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class ScheduleTicks {
    @SubscribeEvent
    public static void serverTick(ServerTickEvent.Post event) {
        ServerScheduler.INSTANCE.tick();
    }
}
