// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

/** The link between the integrated client and server; a disconnect is recorded. */
public class Connection {
    private Component disconnectReason;

    /**
     * Only records the reason; nothing is closed.
     */
    public void disconnect(Component reason) { this.disconnectReason = reason; }

    /** Host-only: why the link was closed, or null while it is open. */
    public Component getDisconnectReason() { return disconnectReason; }
}
