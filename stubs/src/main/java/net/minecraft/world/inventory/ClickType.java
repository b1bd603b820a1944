// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

/** How a slot was clicked. */
public enum ClickType { PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL }
