/*
 * Applies a client's seat-change request on the server thread, but only when the named entity is
 * an MgEntity the sender is riding and the seat index is in range; an exception in the queued work
 * disconnects the sender with its message.
 */
package net.mivenix.fmgii.network.handler;

import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.SeatChangePacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SeatChangeServerHandler {

    public static void handle(SeatChangePacket message, IPayloadContext ctx) {

        ServerPlayer player = (ServerPlayer) ctx.player();

        ctx.enqueueWork(() -> {

            Entity entity = player.level().getEntity(message.vehicleId());

            if (!(entity instanceof MgEntity mg)) return;

            if (player.getVehicle() != mg) return;

            int seat = message.requestedSeat();

            // With three seats, only indices 0, 1 and 2 reach switchSeat.
            if (seat < 0 || seat >= mg.getSeatCount()) return;

            mg.switchSeat(player, seat);

        }).exceptionally(e -> {
            ctx.connection().disconnect(Component.literal(e.getMessage()));
            return null;
        });
    }
}
