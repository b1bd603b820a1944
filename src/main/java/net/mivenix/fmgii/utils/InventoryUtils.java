package net.mivenix.fmgii.utils;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Counts and removes items within a fixed slot range of an entity's item handler.
 */
public class InventoryUtils {


    /**
     * Gets the total number of a specific item in an entity's inventory
     * @param entity The entity whose inventory to check
     * @param item The item to count
     * @return The total count of the specified item
     */
    public int getTotal(Entity entity, Item item) {
        if (entity == null || item == null) return 0;

        int totalCount = 0;

        // Scope to entity inventory
        IItemHandler itemHandler = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
        // Only modifiable handlers are read; any other handler counts as 0.
        if (itemHandler instanceof IItemHandlerModifiable handler) {
            // Check slots 1-12, or as many of them as the handler has
            for (int slot = 1; slot <= 12 && slot < handler.getSlots(); slot++) {
                ItemStack stack = handler.getStackInSlot(slot);

                if (stack.isEmpty()) continue;

                if (stack.getItem() == item) {
                    totalCount += stack.getCount();
                }
            }
        }
        return totalCount;
    }

    /**
     * Extracts specific amount of items from an entity's inventory
     * @param entity The entity whose inventory to extract from
     * @param item The item to extract
     * @param extractAmount The amount to extract
     */
    public void extract(Entity entity, Item item, int extractAmount) {
        // A non-positive amount, or a null entity or item, removes nothing.
        if (entity == null || item == null || extractAmount <= 0) return;

        IItemHandler itemHandler = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
        if (itemHandler instanceof IItemHandlerModifiable handler) {
            int remainingToExtract = extractAmount;
            // Only scan slots 1-12, or as many of them as the handler has
            for (int slot = 1; slot <= 12 && slot < handler.getSlots() && remainingToExtract > 0; slot++) {
                ItemStack currentStack = handler.getStackInSlot(slot);

                if (currentStack.isEmpty() || currentStack.getItem() != item) continue;

                // With 5 in the slot and 8 remaining, 5 are taken and 3 carry over to later slots.
                int toTake = Math.min(currentStack.getCount(), remainingToExtract);

                // Direct manipulation for entity inventory
                currentStack.shrink(toTake);
                remainingToExtract -= toTake;

                // Ensure the slot is cleared if emptied
                if (currentStack.isEmpty()) {
                    // Writes an empty stack back, so the handler sees the slot cleared instead of
                    // holding a zero-count stack.
                    handler.setStackInSlot(slot, ItemStack.EMPTY);
                }
            }
        }
    }

    /**
     * Checks if an entity has a specific item in a specific slot
     * @param entity The entity whose inventory to check
     * @param slotIndex The inventory slot to check
     * @param item The item to check for
     * @return true if the entity has the item in the specified slot, false otherwise
     */
    public static boolean hasItemInSlot(Entity entity, int slotIndex, Item item) {
        if (entity == null || item == null) return false;

        IItemHandler itemHandler = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
        if (itemHandler instanceof IItemHandlerModifiable handler) {
            // Out-of-range indices return false instead of reaching the handler.
            if (slotIndex < 0 || slotIndex >= handler.getSlots()) return false;

            ItemStack stack = handler.getStackInSlot(slotIndex);
            return !stack.isEmpty() && stack.getItem() == item;
        }

        return false;
    }

    /**
     * String-id variant; a malformed id returns false.
     */
    public static boolean hasItemInSlot(Entity entity, int slot, String itemId) {
        if (entity == null || itemId == null) {
            return false;
        }

        ResourceLocation id = ResourceLocation.tryParse(itemId);
        if (id == null) return false;

        Item targetItem = BuiltInRegistries.ITEM.get(id);
        if (targetItem == null) {
            return false;
        }

        return hasItemInSlot(entity, slot, targetItem);
    }

    /**
     * Gets the ItemStack in a specific slot of an entity's inventory
     * @param entity The entity whose inventory to check
     * @param slotIndex The inventory slot to check
     * @return The ItemStack in the specified slot, or empty ItemStack if not found
     */
    @Nullable
    public static ItemStack getItemInSlot(Entity entity, int slotIndex) {
        if (entity == null) return ItemStack.EMPTY;

        IItemHandler itemHandler = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
        if (itemHandler instanceof IItemHandlerModifiable handler) {
            // Bounds are checked first, so invalid indices yield EMPTY. The returned stack comes
            // straight from the handler, not a copy.
            if (slotIndex < 0 || slotIndex >= handler.getSlots()) return ItemStack.EMPTY;

            return handler.getStackInSlot(slotIndex);
        }

        return ItemStack.EMPTY;
    }
}
