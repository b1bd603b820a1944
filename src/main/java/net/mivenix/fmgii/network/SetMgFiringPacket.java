package net.mivenix.fmgii.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client to server: the gunner pressed (true) or released (false) the attack key on the gun with
 * this entity id. SetFiringServerHandler checks the sender's seat before applying it.
 */
public class SetMgFiringPacket implements CustomPacketPayload {

    /**
     * Both sides find this payload by this id, so client and server must register the same string.
     */
    public static final Type<SetMgFiringPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("fmgii", "set_mg_firing"));
    /**
     * encode writes and the buffer constructor reads, so the two must agree on field order and
     * types.
     */
    public static final StreamCodec<FriendlyByteBuf, SetMgFiringPacket> STREAM_CODEC =
            StreamCodec.ofMember(SetMgFiringPacket::encode, SetMgFiringPacket::new);

    private final int id;
    private final boolean value;

    public SetMgFiringPacket(int id, boolean value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Fields must be read in the same order encode writes them: int, then boolean.
     */
    public SetMgFiringPacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.value = buf.readBoolean();
    }

    /**
     * Five bytes on the wire: a 4-byte int, then a 1-byte boolean.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(id);
        buf.writeBoolean(value);
    }

    public int vehicleId() {
        return id;
    }

    public boolean firing() {
        return value;
    }

    @Override
    public Type<SetMgFiringPacket> type() {
        return TYPE;
    }
}
