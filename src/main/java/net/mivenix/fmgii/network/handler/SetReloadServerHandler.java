/*
 * Passes a reload press or release from a client to the MgEntity it rides, on the server thread,
 * keyed by the sender's own passenger index; a mismatched vehicle or a negative index drops the
 * request, and an exception in the queued work disconnects the sender.
 */
package net.mivenix.fmgii.network.handler;

import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.SetReloadPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SetReloadServerHandler {
    public static void handle(SetReloadPacket message, IPayloadContext ctx) {
        ServerPlayer player = (ServerPlayer) ctx.player();
        ctx.enqueueWork(() -> {
            Entity entity = player.level().getEntity(message.vehicleId());
            if (entity instanceof MgEntity mg) {
                if (player.getVehicle() != mg) return;
                int seatIndex = mg.getPassengerIndex(player);
                if (seatIndex < 0) return;
                mg.setReload(seatIndex, message.pressed());
            }
        }).exceptionally(e -> {
            ctx.connection().disconnect(Component.literal(e.getMessage()));
            return null;
        });
    }
}
