package net.mivenix.fmgii.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Helpers for counting and removing items in block inventories through the item handler
 * capability.
 */
public class InventoryBlockUtils {

    /**
     * Counts only the total amount of the specified item within the inventory at the given position.
     *
     * @param level The level/world accessor
     * @param pos The block position to check
     * @param item The item to count
     * @return The total number of the specified item found (0 if none or no inventory)
     */
    public static int countItem(LevelAccessor level, BlockPos pos, Item item) {
        // Only levels supporting capability lookup can expose block inventories; any other level
        // counts as 0.
        if (!(level instanceof ILevelExtension levelExt)) {
            return 0;
        }

        // A null side queries the block's inventory without picking a face.
        IItemHandler itemHandler = levelExt.getCapability(
                Capabilities.ItemHandler.BLOCK,
                pos,
                null
        );

        if (itemHandler == null) {
            return 0;
        }

        int totalCount = 0;
        // Counts every slot with the same Item, whatever its components. For example, 10 in one
        // slot plus 64 in another gives 74.
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (stack.getItem() == item) {
                totalCount += stack.getCount();
            }
        }
        return totalCount;
    }

    /**
     * Finds all inventory blocks (barrels, chests, etc.) within a cube radius around the center position.
     *
     * @param level The level/world accessor
     * @param center The center position to search around
     * @param radius The radius to search in each direction (cube dimensions will be radius*2+1)
     * @return List of BlockPos containing blocks that have item handler capabilities
     */
    public static List<BlockPos> findInventoryBlocks(LevelAccessor level, BlockPos center, int radius) {
        List<BlockPos> inventoryBlocks = new ArrayList<>();

        // Levels without capability support yield an empty list, never null.
        if (!(level instanceof ILevelExtension levelExt)) {
            return inventoryBlocks;
        }

        // Scans (2r+1)^3 positions; radius 2 checks 125 blocks and radius 8 checks 4913, so cost
        // grows cubically. A negative radius scans nothing.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = center.offset(x, y, z);

                    IItemHandler itemHandler = levelExt.getCapability(
                            Capabilities.ItemHandler.BLOCK,
                            checkPos,
                            null
                    );

                    if (itemHandler != null) {
                        inventoryBlocks.add(checkPos);
                    }
                }
            }
        }

        return inventoryBlocks;
    }

    /**
     * Finds all inventory blocks in the four horizontal directions (north, south, east, west) from the center position.
     *
     * @param level The level/world accessor
     * @param center The center position to search from
     * @return List of BlockPos containing blocks that have item handler capabilities
     */
    public static List<BlockPos> findHorizontalInventoryBlocks(LevelAccessor level, BlockPos center) {
        List<BlockPos> inventoryBlocks = new ArrayList<>();

        if (!(level instanceof ILevelExtension levelExt)) {
            return inventoryBlocks;
        }

        // North, South, East, West directions
        BlockPos[] horizontalPositions = {
                center.north(),
                center.south(),
                center.east(),
                center.west()
        };

        // Checks the four horizontal neighbours only, in north, south, east, west order; above and
        // below are never examined.
        for (BlockPos checkPos : horizontalPositions) {
            IItemHandler itemHandler = levelExt.getCapability(
                    Capabilities.ItemHandler.BLOCK,
                    checkPos,
                    null
            );

            if (itemHandler != null) {
                inventoryBlocks.add(checkPos);
            }
        }

        return inventoryBlocks;
    }

    /**
     * Extracts a specific item from the closest inventory blocks within a radius of the center position.
     * Tries to extract from the closest inventories first.
     *
     * @param level The level/world accessor
     * @param center The center position to search around
     * @param radius The radius to search in each direction
     * @param itemToRemove The item to remove from inventories
     * @param amountToRemove The maximum amount to remove total
     * @param breakIfEmpty If true, destroy the block if the inventory is empty after extraction
     * @return The total number of items actually removed
     */
    public static int extractItemFromClosest(LevelAccessor level, BlockPos center, int radius,
                                             Item itemToRemove, int amountToRemove, boolean breakIfEmpty) {
        // Find all inventory blocks within radius
        List<BlockPos> inventoryBlocks = findInventoryBlocks(level, center, radius);

        // Sort by distance from center (closest first)
        inventoryBlocks.sort((pos1, pos2) -> {
            // Squared distance preserves ordering and avoids a square root.
            double dist1 = pos1.distSqr(center);
            double dist2 = pos2.distSqr(center);
            return Double.compare(dist1, dist2);
        });

        int totalRemoved = 0;

        // Try to extract from each inventory, starting with the closest
        for (BlockPos pos : inventoryBlocks) {
            // Asks each inventory only for the amount still missing, so the total never exceeds
            // amountToRemove.
            totalRemoved += extractItem(level, pos, itemToRemove, amountToRemove - totalRemoved, breakIfEmpty);

            if (totalRemoved >= amountToRemove) {
                break;
            }
        }

        return totalRemoved;
    }

    /**
     * Extracts a specific item from inventory blocks in the four horizontal directions (north, south, east, west).
     *
     * @param level The level/world accessor
     * @param center The center position to search from
     * @param itemToRemove The item to remove from inventories
     * @param amountToRemove The maximum amount to remove total
     * @param breakIfEmpty If true, destroy the block if the inventory is empty after extraction
     * @return The total number of items actually removed
     */
    public static int extractItemFromHorizontal(LevelAccessor level, BlockPos center,
                                                Item itemToRemove, int amountToRemove, boolean breakIfEmpty) {
        // Find all horizontal inventory blocks
        List<BlockPos> inventoryBlocks = findHorizontalInventoryBlocks(level, center);

        int totalRemoved = 0;

        // Try to extract from each inventory
        for (BlockPos pos : inventoryBlocks) {
            // Inventories are drained in north, south, east, west order, each asked only for the
            // remainder.
            totalRemoved += extractItem(level, pos, itemToRemove, amountToRemove - totalRemoved, breakIfEmpty);

            if (totalRemoved >= amountToRemove) {
                break;
            }
        }

        return totalRemoved;
    }

    /**
     * Extracts a specific item from a single inventory block.
     *
     * @param level The level/world accessor
     * @param pos The block position containing the inventory
     * @param itemToRemove The item to remove
     * @param amountToRemove Maximum amount to remove
     * @param breakIfEmpty If true, destroy the block (dropping it as an item) if the inventory is empty after extraction
     * @return The number of items removed
     */
    public static int extractItem(LevelAccessor level, BlockPos pos, Item itemToRemove,
                                  int amountToRemove, boolean breakIfEmpty) {
        // Non-capability levels extract nothing and never break a block.
        if (!(level instanceof ILevelExtension levelExt)) {
            return 0;
        }

        IItemHandler itemHandler = levelExt.getCapability(
                Capabilities.ItemHandler.BLOCK,
                pos,
                null
        );

        if (itemHandler == null) {
            return 0;
        }

        int removed = 0;

        for (int i = 0; i < itemHandler.getSlots(); i++) {
            ItemStack slotStack = itemHandler.getStackInSlot(i);

            if (slotStack.getItem() == itemToRemove) {
                // Takes the smaller of the slot size and the remaining need. With 40 in the slot
                // and 15 needed, 15 are taken.
                int toRemove = Math.min(slotStack.getCount(), amountToRemove - removed);
                // Only what the handler actually gives counts, which may be less than asked.
                removed += itemHandler.extractItem(i, toRemove, false).getCount();

                if (removed >= amountToRemove) {
                    break;
                }
            }
        }

        // Breaking requires a real Level. Only an inventory emptied of every item is destroyed,
        // not just one emptied of the requested item.
        if (breakIfEmpty && isInventoryEmpty(itemHandler) && level instanceof Level levelInstance) {
            // The state is captured before destruction, so the dropped item matches the block that
            // stood there.
            BlockState blockState = levelInstance.getBlockState(pos);
            // Destroys without drops, then pops a single item of the block itself, so the contents
            // are not spilled.
            levelInstance.destroyBlock(pos, false);
            Block.popResource(levelInstance, pos, new ItemStack(blockState.getBlock()));
        }

        return removed;
    }

    /**
     * Sums the counts of the item across the four horizontal neighbour inventories.
     */
    public static int countItemFromHorizontal(LevelAccessor level, BlockPos center, Item item) {

        int total = 0;

        List<BlockPos> inventoryBlocks = findHorizontalInventoryBlocks(level, center);

        for (BlockPos pos : inventoryBlocks) {
            total += countItem(level, pos, item);
        }
        return total;
    }


    /**
     * Checks if an inventory is completely empty.
     *
     * @param itemHandler The inventory to check
     * @return true if all slots are empty
     */
    private static boolean isInventoryEmpty(IItemHandler itemHandler) {
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            if (!itemHandler.getStackInSlot(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes (destroys) a block at the specified position.
     *
     * @param level The level/world accessor
     * @param pos The block position to remove
     */
    public static void removeBlock(LevelAccessor level, BlockPos pos) {
        // Only acts on a full Level; other accessors are left untouched.
        if (level instanceof Level levelInstance) {
            levelInstance.destroyBlock(pos, false);
        }
    }
}
