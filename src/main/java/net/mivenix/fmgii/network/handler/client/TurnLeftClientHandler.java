/*
 * Empty client receiver for the turn-left packet; steering is applied by the server handler.
 */
package net.mivenix.fmgii.network.handler.client;

import net.mivenix.fmgii.network.TurnLeftPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TurnLeftClientHandler {
    @SuppressWarnings("unused")
    public static void handle(TurnLeftPacket msg, IPayloadContext ctx) {
    }
}
