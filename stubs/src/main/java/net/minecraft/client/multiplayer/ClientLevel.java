// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of the level, filled by the host's sync. */
public class ClientLevel extends Level {
    private final List<LocalPlayer> players = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public List<LocalPlayer> players() { return players; }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity instanceof LocalPlayer player && !players.contains(player)) players.add(player);
        return super.addFreshEntity(entity);
    }

    public Iterable<Entity> entitiesForRendering() { return List.copyOf(entities.values()); }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Straight to the engine; vanilla first culls by distance and particle setting.
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored; vanilla delays far sounds.
        playSound(null, x, y, z, sound, source, volume, pitch);
    }
}
