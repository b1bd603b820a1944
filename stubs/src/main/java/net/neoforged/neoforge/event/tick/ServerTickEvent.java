// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

/** Posted around each server tick. */
public abstract class ServerTickEvent extends Event {
    /** Before the tick. */
    public static class Pre extends ServerTickEvent {
    }

    /** After the tick. */
    public static class Post extends ServerTickEvent {
    }
}
