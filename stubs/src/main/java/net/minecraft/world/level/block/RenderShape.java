// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

/** How a block is drawn. */
public enum RenderShape { INVISIBLE, MODEL, ENTITYBLOCK_ANIMATED }
