// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of an empty stack. */
public class AirItem extends Item {
    public AirItem(Block block, Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }
}
