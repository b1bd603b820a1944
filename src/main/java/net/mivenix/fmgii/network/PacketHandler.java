package net.mivenix.fmgii.network;

import net.mivenix.fmgii.network.packet.MGFirePacket;
import net.mivenix.fmgii.network.packet.MGReloadPacket;
import net.mivenix.fmgii.network.packet.MGTracerPacket;
import net.mivenix.fmgii.network.packet.SeatChangePacket;
import net.mivenix.fmgii.network.packet.TurnPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * One channel carries every packet of this mod, each with its own numeric id.
 */
public class PacketHandler {
    /**
     * Client and server must hold the same string, or the connection is refused by both checks
     * below.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            // チャンネルのID
            ResourceLocation.fromNamespaceAndPath("fmgii", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals, // サーバーからクライアントへの互換性チェック
            PROTOCOL_VERSION::equals  // クライアントからサーバーへの互換性チェック
    );
    /**
     * Ids follow the order of registration, so both sides must register the same packets in the
     * same order.
     */
    private static int id = 0;

    /**
     * Must run once on both client and server; a second call would register under new ids again.
     */
    public static void register() {
        INSTANCE.registerMessage(
                id++,
                MGFirePacket.class,
                MGFirePacket::encode,
                MGFirePacket::decode,
                MGFirePacket::handle
        );

        INSTANCE.registerMessage(
                id++,
                MGReloadPacket.class,
                MGReloadPacket::encode,
                MGReloadPacket::decode,
                MGReloadPacket::handle
        );

        INSTANCE.registerMessage(
                id++,
                MGTracerPacket.class,
                MGTracerPacket::encode,
                MGTracerPacket::decode,
                MGTracerPacket::handle
        );

        INSTANCE.registerMessage(
                id++,
                SeatChangePacket.class,
                SeatChangePacket::encode,
                SeatChangePacket::decode,
                SeatChangePacket::handle
        );

        INSTANCE.registerMessage(
                id++,
                TurnPacket.class,
                TurnPacket::encode,
                TurnPacket::decode,
                TurnPacket::handle
        );
    }
}
