// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.sounds;

/** A sound the sound manager ticks each client tick until it reports stopped. */
public interface TickableSoundInstance extends SoundInstance {
    boolean isStopped();

    void tick();
}
