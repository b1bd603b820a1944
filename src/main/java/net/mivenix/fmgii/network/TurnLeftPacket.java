/*
 * Carries a vehicle entity id and a float turn value from client to server as a custom payload
 * registered under fmgii:turn_left. The codec writes the int then the float, and the buffer
 * constructor reads them in that same order, so the two must change together.
 */
package net.mivenix.fmgii.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client to server: turn the gun with this entity id left (-1) or stop turning (0).
 * TurnLeftHandler lets only the seat 0 rider set it.
 */
public class TurnLeftPacket implements CustomPacketPayload {

    public static final Type<TurnLeftPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("fmgii", "turn_left"));
    public static final StreamCodec<FriendlyByteBuf, TurnLeftPacket> STREAM_CODEC =
            StreamCodec.ofMember(TurnLeftPacket::encode, TurnLeftPacket::new);

    private final int id;
    private final float value;

    public TurnLeftPacket(int id, float value) {
        this.id = id;
        this.value = value;
    }

    public TurnLeftPacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.value = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.writeFloat(value);
    }

    /**
     * Exposes id under the name vehicleId; it is the only way to read the id from outside the
     * class.
     */
    public int vehicleId() {
        return id;
    }

    public float value() {
        return value;
    }

    @Override
    public Type<TurnLeftPacket> type() {
        return TYPE;
    }
}
