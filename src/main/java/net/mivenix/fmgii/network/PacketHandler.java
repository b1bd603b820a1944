/*
 * Hooks this mod's network payloads into NeoForge on the mod event bus. When
 * RegisterPayloadHandlersEvent fires, one registrar under the shared protocol version declares six
 * play-phase payload types, each with its type id, stream codec and pair of handlers. A payload
 * type must be declared here before either side can send it.
 */
package net.mivenix.fmgii.network;

import net.mivenix.fmgii.network.handler.SeatChangeServerHandler;
import net.mivenix.fmgii.network.handler.SetFiringServerHandler;
import net.mivenix.fmgii.network.handler.SetReloadServerHandler;
import net.mivenix.fmgii.network.handler.TracerSyncServerHandler;
import net.mivenix.fmgii.network.handler.TurnLeftHandler;
import net.mivenix.fmgii.network.handler.TurnRightHandler;
import net.mivenix.fmgii.network.handler.client.SeatChangeClientHandler;
import net.mivenix.fmgii.network.handler.client.SetFiringClientHandler;
import net.mivenix.fmgii.network.handler.client.SetReloadClientHandler;
import net.mivenix.fmgii.network.handler.client.TracerSyncClientHandler;
import net.mivenix.fmgii.network.handler.client.TurnLeftClientHandler;
import net.mivenix.fmgii.network.handler.client.TurnRightClientHandler;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;

/**
 * Registers every payload of this mod, each both ways with its client handler and its server
 * handler; the side that receives a payload runs its own handler.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class PacketHandler {
    /**
     * Client and server must hold the same string, or the connection is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Static, so the EventBusSubscriber annotation can register it without creating an instance of
     * the class.
     */
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Each playBidirectional call returns the registrar, so the six registrations chain.
        // DirectionalPayloadHandler takes the client handler first and the server handler second,
        // and the side that receives the payload picks which one runs. The codec writes a payload
        // to bytes and reads it back, so sender and receiver must use the same type id and codec.
        // Play-phase registration means these payloads travel only while a player is in the world,
        // not during the configuration phase.
        event.registrar(PROTOCOL_VERSION)
                .playBidirectional(SetMgFiringPacket.TYPE, SetMgFiringPacket.STREAM_CODEC,
                        new DirectionalPayloadHandler<>(SetFiringClientHandler::handle, SetFiringServerHandler::handle))
                .playBidirectional(SetReloadPacket.TYPE, SetReloadPacket.STREAM_CODEC,
                        new DirectionalPayloadHandler<>(SetReloadClientHandler::handle, SetReloadServerHandler::handle))
                .playBidirectional(SeatChangePacket.TYPE, SeatChangePacket.STREAM_CODEC,
                        new DirectionalPayloadHandler<>(SeatChangeClientHandler::handle, SeatChangeServerHandler::handle))
                .playBidirectional(TurnLeftPacket.TYPE, TurnLeftPacket.STREAM_CODEC,
                        new DirectionalPayloadHandler<>(TurnLeftClientHandler::handle, TurnLeftHandler::handle))
                .playBidirectional(TurnRightPacket.TYPE, TurnRightPacket.STREAM_CODEC,
                        new DirectionalPayloadHandler<>(TurnRightClientHandler::handle, TurnRightHandler::handle))
                .playBidirectional(TracerSyncPacket.TYPE, TracerSyncPacket.STREAM_CODEC,
                        new DirectionalPayloadHandler<>(TracerSyncClientHandler::handle, TracerSyncServerHandler::handle));
    }
}
