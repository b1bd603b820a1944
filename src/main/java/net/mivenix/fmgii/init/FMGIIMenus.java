/*
 * Registers the ammo box menu type, so both sides open AmmoBoxGUIMenu through one shared type.
 */
package net.mivenix.fmgii.init;

import net.mivenix.fmgii.world.inventory.AmmoBoxGUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY =
            DeferredRegister.create(Registries.MENU, "fmgii");

    /**
     * IMenuTypeExtension.create passes the extra buffer sent on opening to the constructor, so the
     * client menu can read data the server wrote.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<AmmoBoxGUIMenu>> AMMO_BOX_GUI = FMGIIMenus.REGISTRY.register(
            "ammo_box_gui", () -> IMenuTypeExtension.create(AmmoBoxGUIMenu::new));
}
