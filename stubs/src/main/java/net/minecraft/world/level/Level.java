// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.extensions.ILevelExtension;

/** A world: blocks (air where none), block entities and entities. Sounds and level events are recorded. */
public abstract class Level implements LevelAccessor, ILevelExtension {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private final List<SoundRecord> sounds = new ArrayList<>();
    private final List<LevelEventRecord> levelEvents = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    @Override
    public boolean isClientSide() { return isClientSide; }

    public DamageSources damageSources() { return damageSources; }

    public abstract List<? extends Player> players();

    // ---- blocks ----

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /** Sets a block; the old block's entity goes and the new block's entity is made. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        // The new state's onPlace is never called and the flags are ignored, so unlike vanilla no
        // neighbour or shape updates follow.
        old.onRemove(this, pos, state, false);
        if (state.getBlock() instanceof EntityBlock entityBlock && getBlockEntity(pos) == null) {
            BlockEntity be = entityBlock.newBlockEntity(pos, state);
            if (be != null) setBlockEntity(be);
        }
        return true;
    }

    /**
     * Always leaves air and ignores isMoving; vanilla puts back the block of the fluid there, so a
     * waterlogged block turns to water.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /** Breaks a block with its break effect (level event 2001); with drop, its item falls out. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        levelEvent(2001, pos, Block.getId(state));
        // Drops one stack of the block's own item, where vanilla rolls the block's loot table.
        if (drop) Block.popResource(this, pos, new ItemStack(state.getBlock()));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        // Stored even when the block here has no block entity; vanilla's chunk refuses such a
        // block entity.
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    /** Host-only: makes another level's blocks equal to this one's, as chunk updates do. */
    public void copyBlocksTo(Level other) {
        for (BlockPos pos : new ArrayList<>(other.blocks.keySet())) {
            if (!blocks.containsKey(pos)) other.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
        blocks.forEach((pos, state) -> {
            if (other.getBlockState(pos) != state) other.setBlock(pos, state, 3);
        });
    }

    /** Host-only: every block entity of this level. */
    public Collection<BlockEntity> blockEntitiesForRendering() { return blockEntities.values(); }

    /**
     * Traces a ray through full-cube solid blocks. As vanilla's VoxelShape.clip, a ray that starts inside a solid
     * block hits it at once, 0.001 of the way along, on the face opposite the ray's main direction.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 d = to.subtract(from);
        Direction back = nearest(d).getOpposite();
        if (d.lengthSqr() < 1.0E-7) return BlockHitResult.miss(to, back, BlockPos.containing(to.x, to.y, to.z));
        int[] cell = {Mth.floor(from.x), Mth.floor(from.y), Mth.floor(from.z)};
        double[] dir = {d.x, d.y, d.z};
        double[] start = {from.x, from.y, from.z};
        double[] tMax = new double[3];
        double[] tDelta = new double[3];
        for (int a = 0; a < 3; a++) {
            tDelta[a] = dir[a] == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dir[a]);
            tMax[a] = dir[a] == 0 ? Double.MAX_VALUE
                    : (dir[a] > 0 ? cell[a] + 1 - start[a] : start[a] - cell[a]) * tDelta[a];
        }
        boolean first = true;
        while (true) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = getBlockState(pos);
            // ClipContext keeps neither the block nor the fluid choice, so fluids are never hit
            // here, unlike vanilla's Fluid modes.
            if (state.hasCollision()) {
                AABB box = new AABB(pos);
                Vec3 inner = from.add(d.scale(0.001));
                if (first && box.contains(inner)) return new BlockHitResult(inner, back, pos, true);
                Direction face = box.entryFace(from, to);
                if (face != null) return new BlockHitResult(box.clip(from, to).get(), face, pos, false);
            }
            first = false;
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[a] > 1.0) break;
            cell[a] += dir[a] > 0 ? 1 : -1;
            tMax[a] += tDelta[a];
        }
        return BlockHitResult.miss(to, back, BlockPos.containing(to.x, to.y, to.z));
    }

    private static Direction nearest(Vec3 d) {
        double ax = Math.abs(d.x), ay = Math.abs(d.y), az = Math.abs(d.z);
        if (ax >= ay && ax >= az) return d.x >= 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return d.y >= 0 ? Direction.UP : Direction.DOWN;
        return d.z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    // ---- entities ----

    @Nullable
    public Entity getEntity(int id) { return entities.get(id); }

    public boolean addFreshEntity(Entity entity) {
        // Always true, and a new entity with an id already present replaces the old one; vanilla
        // refuses an entity whose UUID is already known.
        entities.put(entity.getId(), entity);
        return true;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && filter.test(e)) found.add(e);
        }
        return found;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB area) { return getEntities(except, area, e -> true); }

    /** Host-only: the level's entities in the order they came. */
    public Collection<Entity> getAllEntities() { return entities.values(); }

    /** Host-only: one game tick of the entities, riders after their vehicles, as vanilla's tickNonPassenger. */
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities.values())) {
            if (!e.isRemoved() && !e.isPassenger()) {
                e.setOldPosAndRot();
                e.tickCount++;
                e.tick();
                tickPassengers(e);
            }
        }
        entities.values().removeIf(Entity::isRemoved);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : vehicle.getPassengers()) {
            // Such a passenger is only skipped; vanilla also makes it stop riding.
            if (passenger.isRemoved() || passenger.getVehicle() != vehicle) continue;
            passenger.setOldPosAndRot();
            passenger.tickCount++;
            passenger.rideTick();
            tickPassengers(passenger);
        }
    }

    // ---- sounds, events, particles ----

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The except player is not recorded; vanilla sends the sound to every nearby player but
        // that one.
        sounds.add(new SoundRecord(sound, x, y, z, source, volume, pitch));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void levelEvent(int type, BlockPos pos, int data) { levelEvent(null, type, pos, data); }

    public void levelEvent(@Nullable Player except, int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEventRecord(type, pos, data));
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** Host-only: the sounds played in this level so far. */
    public List<SoundRecord> soundsPlayed() { return sounds; }

    /** Host-only: the level events sent from this level so far. */
    public List<LevelEventRecord> levelEvents() { return levelEvents; }

    /** A sound that was played. */
    public record SoundRecord(SoundEvent sound, double x, double y, double z, SoundSource source, float volume, float pitch) {
    }

    /** A level event that was sent. */
    public record LevelEventRecord(int type, BlockPos pos, int data) {
    }
}
