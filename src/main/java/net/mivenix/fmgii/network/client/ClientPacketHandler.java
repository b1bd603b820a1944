package net.mivenix.fmgii.network.client;

import java.util.function.Supplier;

import net.mivenix.fmgii.network.packet.MGTracerPacket;
import net.mivenix.fmgii.utils.TracerUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ClientPacketHandler {

    public static void handlePacket(MGTracerPacket msg, Supplier<NetworkEvent.Context> ctx) {
        Minecraft mc = Minecraft.getInstance();
        // When level is null there is nothing to draw the tracer into, so the packet is simply
        // dropped rather than held for later.
        if (mc.level == null) return;

        // The start point goes in as three separate numbers, while the direction is wrapped in a
        // Vec3.
        TracerUtil.launch(
                mc.level,
                msg.x, msg.y, msg.z,
                new Vec3(msg.dx, msg.dy, msg.dz),
                msg.ds
        );
    }
}
