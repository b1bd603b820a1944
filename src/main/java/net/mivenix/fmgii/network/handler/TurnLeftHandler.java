/*
 * Forwards a turn-left value from a client to an MgEntity on the server thread through setTurn; an
 * exception in the queued work disconnects the sender with its message.
 */
package net.mivenix.fmgii.network.handler;

import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.TurnLeftPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TurnLeftHandler {
    public static void handle(TurnLeftPacket message, IPayloadContext ctx) {
        ServerPlayer player = (ServerPlayer) ctx.player();

        ctx.enqueueWork(() -> {
            Entity entity = player.level().getEntity(message.vehicleId());

            if(entity instanceof MgEntity mg) {
                int seatIndex = mg.getPassengerIndex(player);
                // Only the passenger at index 0 may turn the entity; any other index, negative
                // included, is dropped.
                if (seatIndex != 0) return;
                mg.setTurn(seatIndex, message.value());
            }
        }).exceptionally(e -> {
            ctx.connection().disconnect(Component.literal(e.getMessage()));
            return null;
        });
    }
}
