package net.mivenix.fmgii.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Server to clients: a tracer starts at (x, y, z) and flies along (dirX, dirY, dirZ) at speed
 * blocks a tick. TracerSyncClientHandler spawns it.
 */
public record TracerSyncPacket(double x, double y, double z, double dirX, double dirY, double dirZ, double speed)
        implements CustomPacketPayload {

    public static final Type<TracerSyncPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("fmgii", "tracer_sync"));
    /**
     * Decoding goes through the buffer constructor below, not the record's canonical one.
     */
    public static final StreamCodec<FriendlyByteBuf, TracerSyncPacket> STREAM_CODEC =
            StreamCodec.ofMember(TracerSyncPacket::encode, TracerSyncPacket::new);

    /**
     * Reads the seven doubles in the order encode writes them.
     */
    public TracerSyncPacket(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads land in x, y, z, dirX, dirY, dirZ,
        // speed in that order.
        this(buf.readDouble(), buf.readDouble(), buf.readDouble(),
                buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    /**
     * Seven doubles, 56 bytes a tracer, in the same order the constructor reads them.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeDouble(dirX);
        buf.writeDouble(dirY);
        buf.writeDouble(dirZ);
        buf.writeDouble(speed);
    }

    @Override
    public Type<TracerSyncPacket> type() {
        return TYPE;
    }
}
