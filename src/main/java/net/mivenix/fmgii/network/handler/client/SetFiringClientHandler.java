/*
 * No-op client receiver for the firing packet, whose state change happens in the server-side
 * handler instead.
 */
package net.mivenix.fmgii.network.handler.client;

import net.mivenix.fmgii.network.SetMgFiringPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SetFiringClientHandler {
    @SuppressWarnings("unused")
    public static void handle(SetMgFiringPacket msg, IPayloadContext ctx) {
        // Client doesn't handle this packet.
    }
}
