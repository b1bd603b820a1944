package net.mivenix.fmgii.world.inventory;

import net.mivenix.fmgii.block.entity.M2ABoxBEntity;
import net.mivenix.fmgii.init.FMGIIMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The ammo box's menu: the box's 9 slots in a row above the player's 27 inventory slots and 9
 * hotbar slots. Shift-clicking moves a stack between the box and the player.
 */
public class AmmoBoxGUIMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final IItemHandler box;

    /**
     * The client's constructor: the server wrote the box's position when it opened the menu.
     */
    public AmmoBoxGUIMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        // The position is the only thing read here; any other data the server adds must be read in
        // the order it was written.
        this(id, inventory, extraData.readBlockPos());
    }

    /**
     * Uses the inventory of the box at pos in the player's level. With no box there, empty slots
     * stand in so both sides still have the same slot layout.
     */
    public AmmoBoxGUIMenu(int id, Inventory inventory, BlockPos pos) {
        super(FMGIIMenus.AMMO_BOX_GUI.get(), id);
        this.pos = pos;
        // Nine empty slots match the box's row, so menu slot indexes agree with the server's menu
        // even with no box.
        this.box = inventory.player.level().getBlockEntity(pos) instanceof M2ABoxBEntity be ? be.getItems() : new ItemStackHandler(9);
        // Menu slots in order: box 0 to 8, grid 9 to 35, hotbar 36 to 44. quickMoveStack depends
        // on box slots coming first.
        for (int i = 0; i < box.getSlots(); i++) {
            // Box slot i sits at x = 8 + 18i, so slot 8 is at x 152, y 20.
            addSlot(new SlotItemHandler(box, i, 8 + i * 18, 20));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9 to 35 are the main grid; row 2, col 8 is index 35, drawn at
                // (152, 87).
                addSlot(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, 51 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Inventory indexes 0 to 8 are the hotbar, one row below the grid at y 109.
            addSlot(new Slot(inventory, col, 8 + col * 18, 109));
        }
    }

    /**
     * A box slot's stack goes to the player (hotbar end first), a player's stack into the box.
     * Returns the stack as it was, or EMPTY when nothing moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        // Copied first because moveItemStackTo shrinks stack in place, and the return value must
        // show what was there.
        ItemStack original = stack.copy();
        int boxSlots = box.getSlots();
        // true fills from the end of the range, so hotbar slots take the stack before the main
        // grid.
        boolean moved = index < boxSlots
                ? moveItemStackTo(stack, boxSlots, slots.size(), true)
                : moveItemStackTo(stack, 0, boxSlots, false);
        // Nothing fitted, so EMPTY tells the caller to stop repeating the shift-click.
        if (!moved) {
            return ItemStack.EMPTY;
        }
        // An emptied slot is cleared; a partly moved one is only marked changed so the new count
        // syncs.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    /**
     * The menu closes once the box is gone or the player is more than 8 blocks from it.
     */
    @Override
    public boolean stillValid(Player player) {
        return player.level().getBlockEntity(pos) instanceof M2ABoxBEntity
                && player.distanceToSqr(Vec3.atCenterOf(pos)) <= 64;
    }
}
