/*
 * Defines four client key bindings in one fmgii category and registers them with the game. A
 * nested listener also runs after each client tick.
 */
package net.mivenix.fmgii.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(Dist.CLIENT)
public class FMGIIKeyMappings {
    /**
     * The arguments are the translation key, the default GLFW key and the category key. Players
     * can rebind each one in the controls screen.
     */
    public static final KeyMapping RELOAD = new KeyMapping("key.fmgii.reload", GLFW.GLFW_KEY_R, "key.categories.fmgii");
    public static final KeyMapping SEAT_CHANGE = new KeyMapping("key.fmgii.seat_change", GLFW.GLFW_KEY_C, "key.categories.fmgii");
    public static final KeyMapping TURRET_TURN_RIGHT = new KeyMapping("key.fmgii.turret.turn_right", GLFW.GLFW_KEY_D, "key.categories.fmgii");
    public static final KeyMapping TURRET_TURN_LEFT = new KeyMapping("key.fmgii.turret.turn_left", GLFW.GLFW_KEY_A, "key.categories.fmgii");


    /**
     * Only mappings passed here show in the controls screen and track key presses.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(RELOAD);
        event.register(SEAT_CHANGE);
        event.register(TURRET_TURN_RIGHT);
        event.register(TURRET_TURN_LEFT);
    }

    @EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            // A null screen means no menu or GUI is open.
            if (Minecraft.getInstance().screen == null) {
            }
        }
    }
}
