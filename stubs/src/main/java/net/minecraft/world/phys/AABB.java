// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;

/** An axis-aligned box. */
public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public AABB move(double dx, double dy, double dz) {
        return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z),
                maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
    }

    public double getYsize() { return maxY - minY; }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(Vec3 p) {
        return p.x >= minX && p.x < maxX && p.y >= minY && p.y < maxY && p.z >= minZ && p.z < maxZ;
    }

    /** The first point where the segment from a to b enters this box (a itself when a is inside). */
    public Optional<Vec3> clip(Vec3 a, Vec3 b) {
        // A start inside the box yields the start point in this stub, whereas vanilla yields
        // empty, since it tests only the faces a segment enters through.
        double[] t = {0, 1};
        if (!slab(a.x, b.x - a.x, minX, maxX, t) || !slab(a.y, b.y - a.y, minY, maxY, t)
                || !slab(a.z, b.z - a.z, minZ, maxZ, t)) {
            return Optional.empty();
        }
        return Optional.of(a.add(b.subtract(a).scale(t[0])));
    }

    /** Host-only: the face the segment from a to b enters through, or null when it misses or starts inside. */
    public net.minecraft.core.Direction entryFace(Vec3 a, Vec3 b) {
        Optional<Vec3> hit = clip(a, b);
        if (hit.isEmpty() || contains(a)) return null;
        Vec3 p = hit.get();
        double e = 1.0E-7;
        if (Math.abs(p.x - minX) < e && a.x < minX) return net.minecraft.core.Direction.WEST;
        if (Math.abs(p.x - maxX) < e && a.x > maxX) return net.minecraft.core.Direction.EAST;
        if (Math.abs(p.y - minY) < e && a.y < minY) return net.minecraft.core.Direction.DOWN;
        if (Math.abs(p.y - maxY) < e && a.y > maxY) return net.minecraft.core.Direction.UP;
        if (Math.abs(p.z - minZ) < e && a.z < minZ) return net.minecraft.core.Direction.NORTH;
        return net.minecraft.core.Direction.SOUTH;
    }

    private static boolean slab(double start, double delta, double min, double max, double[] t) {
        if (Math.abs(delta) < 1.0E-12) return start >= min && start <= max;
        double t1 = (min - start) / delta;
        double t2 = (max - start) / delta;
        t[0] = Math.max(t[0], Math.min(t1, t2));
        t[1] = Math.min(t[1], Math.max(t1, t2));
        return t[0] <= t[1];
    }
}
