// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** A player's whole inventory (main, armour, off hand) as an item handler, the ENTITY item capability of players. */
public class PlayerInvWrapper implements IItemHandlerModifiable {
    private final Inventory inventory;

    public PlayerInvWrapper(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public int getSlots() { return inventory.getContainerSize(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inventory.getItem(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { inventory.setItem(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack in = inventory.getItem(slot);
        // Any stack may go into any slot here, armour slots included, while NeoForge's wrapper
        // lets only matching equipment into the armour slots.
        if (stack.isEmpty() || !in.isEmpty() && !ItemStack.isSameItemSameComponents(in, stack)) return stack;
        int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - in.getCount());
        if (moved <= 0) return stack;
        if (!simulate) inventory.setItem(slot, stack.copyWithCount(in.getCount() + moved));
        return stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack in = inventory.getItem(slot);
        if (amount <= 0 || in.isEmpty()) return ItemStack.EMPTY;
        return simulate ? in.copyWithCount(Math.min(amount, in.getCount())) : inventory.removeItem(slot, amount);
    }

    @Override
    public int getSlotLimit(int slot) { return 64; }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
}
