// Stand-in for NeoForge 21.1.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted after registration, before the game starts. */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    /**
     * Runs the work at once here; NeoForge queues it for the main thread.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
}
