// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;

/**
 * Keeps the playing sounds (no audio is made). As in vanilla, a sound starting at volume 0 is
 * skipped unless it may start silent; tickable sounds are ticked each client tick and dropped once
 * stopped; a sound that does not loop ends after one tick (the placeholder audio is empty).
 */
public class SoundManager {
    private final List<SoundInstance> active = new ArrayList<>();

    public void play(SoundInstance sound) {
        if (!sound.canPlaySound() || this.active.contains(sound)) return;
        if (sound.getVolume() <= 0.0F && !sound.canStartSilent()) return;
        this.active.add(sound);
    }

    public void stop(SoundInstance sound) {
        this.active.remove(sound);
    }

    public void stop() {
        this.active.clear();
    }

    public void tick(boolean isGamePaused) {
        if (isGamePaused) return;
        for (SoundInstance sound : new ArrayList<>(this.active)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (tickable.canPlaySound()) tickable.tick();
                if (tickable.isStopped() || !tickable.canPlaySound()) {
                    stop(sound);
                    continue;
                }
            }
            if (!sound.isLooping()) stop(sound);
        }
    }

    /** Host-only: the sounds now playing. */
    public List<SoundInstance> getActiveSounds() {
        return List.copyOf(this.active);
    }
}
