/*
 * Applies a firing on/off request on the server thread to the seat the sender holds in an
 * MgEntity, ignoring requests for entities the sender is not riding; an exception in the queued
 * work disconnects the sender with its message.
 */
package net.mivenix.fmgii.network.handler;

import com.mojang.logging.LogUtils;

import net.mivenix.fmgii.mg.MgEntity;
import net.mivenix.fmgii.network.SetMgFiringPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.slf4j.Logger;

public class SetFiringServerHandler {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static void handle(SetMgFiringPacket msg, IPayloadContext ctx) {
        ServerPlayer player = (ServerPlayer) ctx.player();

        ctx.enqueueWork(() -> {
            Entity entity = player.level().getEntity(msg.vehicleId());
            if (entity instanceof MgEntity mg) {
                if (player.getVehicle() != mg) return;
                // The seat is taken from the entity's own passenger index for this player rather
                // than from the packet, and a negative result is rejected.
                int seatIndex = mg.getPassengerIndex(player);
                if (seatIndex < 0) return;
                mg.setFiring(seatIndex, msg.firing());
            }
        }).exceptionally(e -> {
            ctx.connection().disconnect(Component.literal(e.getMessage()));
            return null;
        });
    }
}
