/*
 * Pairs the ammo box menu type with its screen, so opening that menu on the client shows
 * AmmoBoxGUIScreen.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.client.gui.AmmoBoxGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class FMGIIScreens {
    /**
     * Calling get() here requires the menu type to be registered already.
     */
    @SubscribeEvent
    public static void clientLoad(RegisterMenuScreensEvent event) {
        // The AmmoBoxGUIScreen constructor takes menu, player inventory, title.
        event.register(FMGIIMenus.AMMO_BOX_GUI.get(), AmmoBoxGUIScreen::new);
    }
}
