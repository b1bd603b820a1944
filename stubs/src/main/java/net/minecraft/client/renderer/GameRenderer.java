// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Draws a frame: camera and its angles event, then every client entity and block entity, then the open screen. */
public class GameRenderer {
    private static final VertexConsumer NO_VERTICES = new VertexConsumer() {
    };
    private static final MultiBufferSource BUFFERS = renderType -> NO_VERTICES;
    private final Camera mainCamera = new Camera();

    public Camera getMainCamera() {
        return this.mainCamera;
    }

    /**
     * Host-only signature (the real one takes a DeltaTracker): one frame at the given partial tick.
     * The camera follows the camera entity (or the player); ComputeCameraAngles is posted on the game
     * bus and its angles kept; then each entity and block entity goes through its dispatcher and the
     * open screen is drawn.
     */
    public void render(float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        Entity viewer = mc.getCameraEntity() != null ? mc.getCameraEntity() : mc.player;
        if (level == null || viewer == null) return;
        boolean detached = !mc.options.getCameraType().isFirstPerson();
        this.mainCamera.setup(level, viewer, detached, mc.options.getCameraType().isMirrored(), partialTick);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(this, this.mainCamera, partialTick,
                this.mainCamera.getYRot(), this.mainCamera.getXRot(), 0);
        NeoForge.EVENT_BUS.post(angles);
        this.mainCamera.setAnglesInternal(angles.getYaw(), angles.getPitch());
        this.mainCamera.setRoll(angles.getRoll());

        PoseStack poseStack = new PoseStack();
        Vec3 camera = this.mainCamera.getPosition();
        // Every entity is drawn full-bright; vanilla skips those out of view and uses each one's
        // own light.
        for (Entity entity : level.entitiesForRendering()) {
            mc.getEntityRenderDispatcher().render(entity, entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z,
                    entity.getYRot(), partialTick, poseStack, BUFFERS, 0xF000F0);
        }
        for (BlockEntity blockEntity : level.blockEntitiesForRendering()) {
            mc.getBlockEntityRenderDispatcher().render(blockEntity, partialTick, poseStack, BUFFERS);
        }
        if (mc.screen != null) mc.screen.render(new GuiGraphics(), 0, 0, partialTick);
    }
}
