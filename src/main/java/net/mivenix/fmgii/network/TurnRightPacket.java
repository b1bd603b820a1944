/*
 * Sends a vehicle entity id with a float turn value from client to server, identified by
 * fmgii:turn_right. STREAM_CODEC pairs encode as the writer with the buffer constructor as the
 * reader; both use int-then-float order, and a mismatch would misread every packet of this type.
 */
package net.mivenix.fmgii.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client to server: turn the gun with this entity id right (1) or stop turning (0).
 * TurnRightHandler lets only the seat 0 rider set it.
 */
public class TurnRightPacket implements CustomPacketPayload {

    public static final Type<TurnRightPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("fmgii", "turn_right"));
    public static final StreamCodec<FriendlyByteBuf, TurnRightPacket> STREAM_CODEC =
            StreamCodec.ofMember(TurnRightPacket::encode, TurnRightPacket::new);

    private final int id;
    private final float value;

    public TurnRightPacket(int id, float value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Reads exactly eight bytes, a four-byte int then a four-byte float, mirroring encode.
     */
    public TurnRightPacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.value = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.writeFloat(value);
    }

    /**
     * Returns id; no other accessor exposes it.
     */
    public int vehicleId() {
        return id;
    }

    public float value() {
        return value;
    }

    @Override
    public Type<TurnRightPacket> type() {
        return TYPE;
    }
}
