/*
 * Replays a tracer the server announced by passing the packet's position, direction and speed to
 * TracerUtil.launch in the client level, on the main client thread; an exception there disconnects
 * from the server.
 */
package net.mivenix.fmgii.network.handler.client;

import net.mivenix.fmgii.network.TracerSyncPacket;
import net.mivenix.fmgii.utils.TracerUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TracerSyncClientHandler {
    public static void handle(TracerSyncPacket message, IPayloadContext ctx) {
        Minecraft mc = Minecraft.getInstance();
        // A packet arriving while no level is loaded is dropped before anything is queued.
        if (mc.level == null) {
            return;
        }
        ctx.enqueueWork(() -> {
            TracerUtil.launch(
                    mc.level,
                    message.x(), message.y(), message.z(),
                    new Vec3(message.dirX(), message.dirY(), message.dirZ()),
                    message.speed()
            );
        }).exceptionally(e -> {
            ctx.connection().disconnect(Component.literal(e.getMessage()));
            return null;
        });
    }
}
