// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Numbered item slots. */
public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    ItemStack removeItem(int slot, int amount);

    void setChanged();

    boolean stillValid(Player player);

    /**
     * Fixed at 64 here; vanilla's default is 99.
     */
    default int getMaxStackSize() { return 64; }
}
