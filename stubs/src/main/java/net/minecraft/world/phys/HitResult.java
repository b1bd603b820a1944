// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys;

/** What a ray met. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 getLocation() { return location; }

    public abstract Type getType();

    /** Whether a block, an entity or nothing was met. */
    public enum Type { MISS, BLOCK, ENTITY }
}
