// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

/** Read and write access to a level. */
public interface LevelAccessor extends BlockGetter {
    boolean isClientSide();
}
