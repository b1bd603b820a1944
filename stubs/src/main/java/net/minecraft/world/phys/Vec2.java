// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys;

/** A pair of floats. */
public class Vec2 {
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
