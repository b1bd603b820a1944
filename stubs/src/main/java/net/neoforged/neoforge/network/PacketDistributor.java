// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Sends payloads to the server or to players. */
public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) {
        host.Host.deliver(payload, false);
        for (CustomPacketPayload p : more) host.Host.deliver(p, false);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... more) {
        host.Host.deliver(payload, true);
        for (CustomPacketPayload p : more) host.Host.deliver(p, true);
    }
}
