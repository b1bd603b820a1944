// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

/** A menu provider from a constructor and a title. */
public record SimpleMenuProvider(MenuConstructor menuConstructor, Component title) implements MenuProvider {
    @Override
    public Component getDisplayName() { return title; }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return menuConstructor.createMenu(id, inventory, player);
    }
}
