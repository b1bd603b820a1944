// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Registers payloads with their codec and handler, under one protocol version. */
public class PayloadRegistrar {
    /** Host-only: every registered payload by id. */
    public static final Map<ResourceLocation, Registration<?>> REGISTERED = new LinkedHashMap<>();
    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type,
            StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(type, codec, handler, true, true);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(type, codec, handler, false, true);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(type, codec, handler, true, false);
    }

    private <T extends CustomPacketPayload> PayloadRegistrar add(CustomPacketPayload.Type<T> type,
            StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler,
            boolean toClient, boolean toServer) {
        if (REGISTERED.putIfAbsent(type.id(), new Registration<>(version, codec, handler, toClient, toServer)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " registered twice");
        }
        return this;
    }

    /** A registered payload. */
    public record Registration<T extends CustomPacketPayload>(String version,
            StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler,
            boolean toClient, boolean toServer) {
        /** Writes the payload with its codec and reads a new one back, as the wire does. */
        @SuppressWarnings("unchecked")
        public T roundTrip(CustomPacketPayload payload) {
            net.minecraft.network.RegistryFriendlyByteBuf buf = new net.minecraft.network.RegistryFriendlyByteBuf();
            codec.encode(buf, (T) payload);
            T decoded = codec.decode(buf);
            if (((FriendlyByteBuf) buf).readableBytes() != 0) throw new IllegalStateException("Payload " + payload.type().id() + " left bytes unread");
            return decoded;
        }
    }
}
