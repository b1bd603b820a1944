/*
 * Reads the inventory held inside an item stack through the item-handler capability: one method
 * tests whether a slot holds the item with a given registry id, the other returns a copy of a
 * slot's stack. Both answer false or an empty stack for an empty holder, a missing capability or
 * an out-of-range slot.
 */
package net.mivenix.fmgii.utils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class ItemInventoryUtils {

    /**
     * Compares registry keys rather than Item instances; an id that does not parse as a
     * ResourceLocation returns false before the capability is queried.
     */
    public static boolean isItemInSlot(ItemStack stack, int slot, String itemId) {

        if (stack.isEmpty()) {
            return false;
        }

        ResourceLocation id = ResourceLocation.tryParse(itemId);

        if (id == null) {
            return false;
        }

        IItemHandler handler = stack.getCapability(Capabilities.ItemHandler.ITEM, null);

        if (handler == null) {
            return false;
        }

        if (slot < 0 || slot >= handler.getSlots()) {
            return false;
        }

        ItemStack inSlot = handler.getStackInSlot(slot);

        if (inSlot.isEmpty()) {
            return false;
        }

        ResourceLocation inSlotId = BuiltInRegistries.ITEM.getKey(inSlot.getItem());
        return id.equals(inSlotId);
    }

    public static ItemStack getItemInSlot(ItemStack stack, int slot) {

        if (stack == null || stack.isEmpty()) {
            return ItemStack.EMPTY;
        }

        IItemHandler handler = stack.getCapability(Capabilities.ItemHandler.ITEM, null);

        if (handler == null) {
            return ItemStack.EMPTY;
        }

        if (slot < 0 || slot >= handler.getSlots()) {
            return ItemStack.EMPTY;
        }

        ItemStack inSlot = handler.getStackInSlot(slot);

        // Returning a copy means edits by the caller do not change the stack held in the
        // inventory.
        return inSlot.copy(); // safe
    }

}
