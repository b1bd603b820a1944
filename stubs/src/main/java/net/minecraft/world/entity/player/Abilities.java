// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

/** What a player's game mode allows. */
public class Abilities {
    /** Creative: placing uses up nothing. */
    public boolean instabuild;
}
