// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray to trace through blocks; every solid block is a full cube on the host. */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    /**
     * Ignores block, fluid and entity, unlike Minecraft.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() { return from; }

    public Vec3 getTo() { return to; }

    /** Which block shape the ray meets. */
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }

    /** Which fluids the ray meets. */
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
