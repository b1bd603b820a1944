/*
 * Builds a looping, tickable sound instance that starts playing with no delay at a given position.
 * Each tick it copies a followed entity's coordinates, or stops for good once that entity is
 * removed; with no entity it stays wherever its coordinates were last set. Its setters write the
 * volume, pitch and position fields the sound engine reads from the instance.
 */
package net.mivenix.fmgii.utils;

import javax.annotation.Nullable;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

/**
 * A looping sound that SoundLoopManager plays, stops, turns up or down, repitches and moves. Given
 * an entity, it follows it and stops once the entity is removed.
 */
public class ManagedLoopSound extends AbstractTickableSoundInstance {
    @Nullable
    private final Entity entity;

    public ManagedLoopSound(SoundEvent sound, SoundSource source, double x, double y, double z, @Nullable Entity entity) {
        super(sound, source, SoundInstance.createUnseededRandom());
        this.x = x;
        this.y = y;
        this.z = z;
        this.entity = entity;
        this.looping = true;
        this.delay = 0;
    }

    @Override
    public void tick() {
        if (entity == null) return;
        if (entity.isRemoved()) {
            stop();
        } else {
            setPosition(entity.getX(), entity.getY(), entity.getZ());
        }
    }

    /**
     * Public wrapper around the inherited stop, so callers outside the subclass can end the loop.
     */
    public void stopLoop() {
        stop();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
