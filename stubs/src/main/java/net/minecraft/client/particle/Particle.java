// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/** A client particle: moves by its velocity each tick, slowed by friction and gravity, until its lifetime ends. */
public abstract class Particle {
    protected final ClientLevel level;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected boolean hasPhysics = true;
    protected boolean removed;
    protected final RandomSource random = RandomSource.create();
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float friction = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        this.lifetime = (int) (4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
    }

    public void tick() {
        if (this.age++ >= this.lifetime) {
            remove();
            return;
        }
        this.yd -= 0.04 * this.gravity;
        move(this.xd, this.yd, this.zd);
        // No ground check: vanilla also slows x and z by 0.7 on the ground.
        this.xd *= this.friction;
        this.yd *= this.friction;
        this.zd *= this.friction;
    }

    /** Moves without collision (the host's particles pass through blocks). */
    public void move(double x, double y, double z) {
        setPos(this.x + x, this.y + y, this.z + z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setParticleSpeed(double xd, double yd, double zd) {
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void remove() {
        this.removed = true;
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public abstract ParticleRenderType getRenderType();

    /** Host-only: the particle's position. */
    public Vec3 getPos() {
        return new Vec3(this.x, this.y, this.z);
    }

    /** Host-only: the particle's velocity per tick. */
    public Vec3 getSpeed() {
        return new Vec3(this.xd, this.yd, this.zd);
    }

    /** Host-only: ticks lived. */
    public int getAge() {
        return this.age;
    }
}
