// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;
import net.neoforged.bus.api.Event;

/** Game-bus events fired while a frame's view is set up. */
public abstract class ViewportEvent extends Event {
    private final Camera camera;

    public ViewportEvent(GameRenderer renderer, Camera camera, double partialTick) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return this.camera;
    }

    /** Lets listeners change the camera's yaw, pitch and roll (degrees) for this frame. */
    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw;
        private float pitch;
        private float roll;

        public ComputeCameraAngles(GameRenderer renderer, Camera camera, double renderPartialTicks, float yaw, float pitch, float roll) {
            super(renderer, camera, renderPartialTicks);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() {
            return this.yaw;
        }

        public float getPitch() {
            return this.pitch;
        }

        public float getRoll() {
            return this.roll;
        }

        /**
         * Only roll can be set here; NeoForge also has setYaw and setPitch.
         */
        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
