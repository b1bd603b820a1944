// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;

/** Sends payloads to the server or to players. */
public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) {
        host.Host.deliver(payload, false);
        for (CustomPacketPayload p : more) host.Host.deliver(p, false);
    }

    /** The host's one client player stands in the host's one server level. */
    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... more) {
        if (level != host.Host.server()) return;
        host.Host.deliver(payload, true);
        for (CustomPacketPayload p : more) host.Host.deliver(p, true);
    }
}
