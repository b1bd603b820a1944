// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu: numbered slots over containers, and how clicks move stacks between them. */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }

    /**
     * Empty here; vanilla hands back any stack held on the cursor.
     */
    public void removed(Player player) {
    }

    /** Only shift-click (QUICK_MOVE) is handled: it repeats quickMoveStack while the slot yields the same item. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Vanilla also returns when the slot's mayPickup is false; this stub does not check it.
        if (clickType != ClickType.QUICK_MOVE || slotId < 0) return;
        Slot slot = slots.get(slotId);
        for (ItemStack moved = quickMoveStack(player, slotId); !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved);
                moved = quickMoveStack(player, slotId)) {
        }
    }

    /** Vanilla's merge: first into stacks of the same item, then into empty slots, between start and end. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.getItem();
                if (pass == 0 && !in.isEmpty() && ItemStack.isSameItemSameComponents(stack, in)) {
                    int max = slot.getMaxStackSize(in);
                    int move = Math.min(stack.getCount(), max - in.getCount());
                    if (move > 0) {
                        in.grow(move);
                        stack.shrink(move);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && in.isEmpty() && slot.mayPlace(stack)) {
                    int move = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                    // Vanilla stops after filling one empty slot; here the loop goes on into the
                    // next empty slots.
                    slot.setByPlayer(stack.split(move));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
