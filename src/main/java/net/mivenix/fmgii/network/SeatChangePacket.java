package net.mivenix.fmgii.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client to server: a rider asks to move to another seat of the gun with this entity id.
 * SeatChangeServerHandler checks the rider and the seat index before switching.
 */
public class SeatChangePacket implements CustomPacketPayload {

    public static final Type<SeatChangePacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("fmgii", "seat_change"));
    public static final StreamCodec<FriendlyByteBuf, SeatChangePacket> STREAM_CODEC =
            StreamCodec.ofMember(SeatChangePacket::encode, SeatChangePacket::new);

    private final int id;
    private final int seat;

    public SeatChangePacket(int id, int seat) {
        this.id = id;
        this.seat = seat;
    }

    /**
     * Both ints must be read in the order encode writes them: entity id first, then seat.
     */
    public SeatChangePacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.seat = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.writeInt(seat);
    }

    public int vehicleId() {
        return id;
    }

    public int requestedSeat() {
        return seat;
    }

    @Override
    public Type<SeatChangePacket> type() {
        return TYPE;
    }
}
