package net.mivenix.fmgii.network.packet;

import java.util.function.Supplier;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeatChangePacket {
    private static final Logger log = LoggerFactory.getLogger(SeatChangePacket.class);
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

    public static SeatChangePacket decode(FriendlyByteBuf buf) {
        return new SeatChangePacket(buf);
    }

    public static void handle(SeatChangePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity entity = player.m_9236_().m_6815_(msg.id);
                if (!(entity instanceof MgEntity mg)) return;

                // Only a player whose m_20202_ is this entity may switch seats in it.
                if (player.m_20202_() != mg) return;

                int seat = msg.seat;
                // The target seat comes from the packet itself, so it is bounds-checked against
                // getSeatCount before switchSeat sees it.
                if (seat < 0 || seat >= mg.getSeatCount()) return;

                mg.switchSeat(player, seat);
            }
        });
        // The packet is marked handled even when a check fails and the seat stays as it was.
        ctx.get().setPacketHandled(true);
    }
}
