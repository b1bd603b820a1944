/*
 * Keeps at most one looping sound per string id in a static map, starting each through the client
 * sound manager and forwarding volume, pitch and position changes to the stored instance. An id
 * must be started with play before the setters have any effect; setters and stop on an unknown id
 * do nothing.
 */
package net.mivenix.fmgii.utils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class SoundLoopManager {

    private static final Map<String, ManagedLoopSound> LOOPS = new HashMap<>();

    public static void play(String id, SoundEvent sound, SoundSource source, double x, double y, double z, @Nullable Entity entity) {
        ManagedLoopSound existing = LOOPS.get(id);

        // A live loop under the same id makes play return early, so repeated play calls keep the
        // current loop instead of stacking copies. A stopped one is removed and replaced below.
        if (existing != null) {
            if (!existing.isStopped()) {
                return;
            }
            LOOPS.remove(id);
        }

        ManagedLoopSound loop = new ManagedLoopSound(sound, source, x, y, z, entity);
        LOOPS.put(id, loop);
        Minecraft.getInstance().getSoundManager().play(loop);
    }

    public static void stop(String id) {
        ManagedLoopSound loop = LOOPS.remove(id);
        if (loop != null) loop.stopLoop();
    }

    /**
     * Stopping first removes the map entry, so play does not find the old live loop and return
     * before starting the new sound.
     */
    public static void replace(String id, SoundEvent newSound, SoundSource source, double x, double y, double z, @Nullable Entity entity) {
        stop(id);
        play(id, newSound, source, x, y, z, entity);
    }

    public static void setVolume(String id, float volume) {
        ManagedLoopSound loop = LOOPS.get(id);
        if (loop != null) loop.setVolume(volume);
    }

    public static void setPitch(String id, float pitch) {
        ManagedLoopSound loop = LOOPS.get(id);
        if (loop != null) loop.setPitch(pitch);
    }

    public static void setPosition(String id, double x, double y, double z) {
        ManagedLoopSound loop = LOOPS.get(id);
        if (loop != null) loop.setPosition(x, y, z);
    }

    /**
     * A loop that stopped by itself stays in the map until play or stop removes it, so the stopped
     * check is needed as well as the null check.
     */
    public static boolean isPlaying(String id) {
        ManagedLoopSound loop = LOOPS.get(id);
        return loop != null && !loop.isStopped();
    }
}
