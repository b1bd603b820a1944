/*
 * Client-side receiver for the seat-change packet; it ignores the packet, as seat changes are
 * applied by the server handler.
 */
package net.mivenix.fmgii.network.handler.client;

import net.mivenix.fmgii.network.SeatChangePacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SeatChangeClientHandler {
    @SuppressWarnings("unused")
    public static void handle(SeatChangePacket msg, IPayloadContext ctx) {
        // Client doesn't handle this packet.
    }
}
