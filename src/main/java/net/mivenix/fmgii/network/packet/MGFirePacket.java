package net.mivenix.fmgii.network.packet;

import java.util.function.Supplier;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MGFirePacket {

    private static final Logger log = LoggerFactory.getLogger(MGFirePacket.class);
    private final int id;
    private final boolean value;

    public MGFirePacket(int id, boolean value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Fields must be read in the same order encode writes them: int, then boolean.
     */
    public MGFirePacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.value = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.writeBoolean(value);
    }

    public static MGFirePacket decode(FriendlyByteBuf buf) {
        return new MGFirePacket(buf);
    }

    public static void handle(MGFirePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The seat checks run inside enqueueWork, so they read entity state on the main thread,
        // not the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Entity mge = player.m_9236_().m_6815_(msg.id);
                if (!(mge instanceof MgEntity mg)) return;
                // Only a player whose m_20202_ is this exact entity may change its firing state.
                if (player.m_20202_() != mg) return;
                int seatIndex = mg.getPassengerIndex(player);
                // The seat index is bounds-checked before setFiring, so a negative or overlarge
                // index never reaches it.
                if (seatIndex < 0 || seatIndex >= mg.getSeatCount()) return;
                mg.setFiring(seatIndex, msg.value);
            }
        });
        // The packet is marked handled even when a check fails and nothing changes.
        ctx.get().setPacketHandled(true);
    }
}
