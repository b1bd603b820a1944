/*
 * Declares the mod's key mappings and registers them with the game during startup. Each mapping is
 * a public static constant with a translation key, a default GLFW key and one shared category. The
 * mod-bus handler registers all four when RegisterKeyMappingsEvent fires. A nested subscriber on
 * the game bus receives the end of each client tick.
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

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FMGIIKeybinds {
    public static final KeyMapping RELOAD_GUN = new KeyMapping(
            "key.fmgii.reload", // 言語ファイルで使うキー
            GLFW.GLFW_KEY_R,    // デフォルトのキー (Rキー)
            "key.categories.fmgii"
    );

    public static final KeyMapping SEAT_CHANGE = new KeyMapping(
            "key.fmgii.seat_change", // 言語ファイルで使うキー
            GLFW.GLFW_KEY_C,    // デフォルトのキー (Cキー)
            "key.categories.fmgii"
    );

    public static final KeyMapping TURN_RIGHT = new KeyMapping(
            "key.fmgii.turn_right", // 言語ファイルで使うキー
            GLFW.GLFW_KEY_D,    // デフォルトのキー (Dキー)
            "key.categories.fmgii"
    );

    public static final KeyMapping TURN_LEFT = new KeyMapping(
            "key.fmgii.turn_left", // 言語ファイルで使うキー
            GLFW.GLFW_KEY_A,    // デフォルトのキー (Aキー)
            "key.categories.fmgii"
    );

    // このイベントを購読して、キーを登録します
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Registering here is what lists a mapping in the controls screen and lets the game track
        // its key state, so a new mapping must be added to this list too.
        event.register(RELOAD_GUN);
        event.register(SEAT_CHANGE);
        event.register(TURN_RIGHT);
        event.register(TURN_LEFT);
    }

    /**
     * Unlike the outer class, this subscriber sits on the game bus, where ClientTickEvent fires.
     */
    @EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            if (Minecraft.getInstance().screen == null) {

            }

        }
    }
}
