package net.mivenix.fmgii.network.handler;

import net.mivenix.fmgii.network.TracerSyncPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * This packet only flows from server to client, so the server-side handler is empty.
 */
public class TracerSyncServerHandler {
    public static void handle(TracerSyncPacket msg, IPayloadContext ctx) {
        // Server does nothing with this packet.
    }
}
