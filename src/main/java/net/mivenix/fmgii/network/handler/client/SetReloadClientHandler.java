/*
 * Receives the reload packet on the client and discards it; the server handler applies reloads.
 */
package net.mivenix.fmgii.network.handler.client;

import net.mivenix.fmgii.network.SetReloadPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SetReloadClientHandler {
    @SuppressWarnings("unused")
    public static void handle(SetReloadPacket msg, IPayloadContext ctx) {
    }
}
