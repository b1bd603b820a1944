/*
 * Applies a turn-right value to an MgEntity on the server thread through the same setTurn call the
 * turn-left handler makes, differing only in packet type; an exception in the queued work
 * disconnects the sender.
 */
package net.mivenix.fmgii.network.handler;

import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.TurnRightPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TurnRightHandler {

    public static void handle(TurnRightPacket message, IPayloadContext ctx) {
        ServerPlayer player = (ServerPlayer) ctx.player();

        ctx.enqueueWork(() -> {
            Entity entity = player.level().getEntity(message.vehicleId());

            if(entity instanceof MgEntity mg) {
                int seatIndex = mg.getPassengerIndex(player);
                // Index 0 is the only seat whose input is applied, so a passenger at index 1 is
                // ignored.
                if (seatIndex != 0) return;
                mg.setTurn(seatIndex, message.value());
            }
        }).exceptionally(e -> {
            ctx.connection().disconnect(Component.literal(e.getMessage()));
            return null;
        });
    }
}
