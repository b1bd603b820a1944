// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import java.util.*;
import org.lwjgl.glfw.GLFW;

/** The client's key mappings and camera setting. */
public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final KeyMapping keyUse = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyAttack, keyUse));
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }

    public void setCameraType(CameraType type) { this.cameraType = type; }

    /** Adds a mod's key mapping, as NeoForge does for RegisterKeyMappingsEvent. */
    public void register(KeyMapping key) {
        if (!keyMappings.contains(key)) keyMappings.add(key);
    }
}
