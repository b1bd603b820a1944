// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Item handler helpers. */
public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Puts a stack into the player's main inventory; what does not fit is dropped at the player's feet. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.isEmpty()) return;
        ItemStack rest = stack.copy();
        // No pickup sound plays here, unlike NeoForge.
        player.getInventory().add(rest);
        if (!rest.isEmpty() && !player.level().isClientSide) player.spawnAtLocation(rest);
    }
}
