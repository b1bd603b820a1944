/*
 * Accepts the turn-right packet on the client and ignores it; the server handler acts on turning.
 */
package net.mivenix.fmgii.network.handler.client;

import net.mivenix.fmgii.network.TurnRightPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TurnRightClientHandler {
    @SuppressWarnings("unused")
    public static void handle(TurnRightPacket msg, IPayloadContext ctx) {
    }
}
