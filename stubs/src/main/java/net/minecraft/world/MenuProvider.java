// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Names a menu and makes it. */
public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
