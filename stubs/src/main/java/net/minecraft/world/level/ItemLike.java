// Stand-in for Minecraft 1.21.1's ItemLike: only the members FMGII calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item. */
public interface ItemLike {
    Item asItem();
}
