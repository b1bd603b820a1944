package net.mivenix.fmgii.network.packet;

import java.util.function.Supplier;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TurnPacket {

    private static final Logger log = LoggerFactory.getLogger(TurnPacket.class);
    private final int id;
    private final float value;

    public TurnPacket(int id, float value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Fields must be read in the order encode writes them: int id, then float value.
     */
    public TurnPacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.value = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.writeFloat(value);
    }

    public static TurnPacket decode(FriendlyByteBuf buf) {
        return new TurnPacket(buf);
    }

    public static void handle(TurnPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if(player != null) {
                Entity entity = player.m_9236_().m_6815_(msg.id);
                if(!(entity instanceof MgEntity mg)) return;

                int seatIndex = mg.getPassengerIndex(player);
                // Only the passenger at index 0 may turn the entity; every other index, including
                // a negative one, is rejected.
                if (mg.getPassengerIndex(player) != 0) return;
                // seatIndex is always 0 here because of the check above.
                mg.setTurn(seatIndex, msg.value);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
