// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Posted around each client tick. */
public abstract class ClientTickEvent extends Event {
    /** Before the tick. */
    public static class Pre extends ClientTickEvent {
    }

    /** After the tick. */
    public static class Post extends ClientTickEvent {
    }
}
