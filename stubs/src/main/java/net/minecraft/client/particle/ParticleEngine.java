// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.annotation.Nullable;

import com.google.gson.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Makes particles through the providers registered for their types and ticks them. A type with no
 * provider (the vanilla ones, which the host does not model) gets a plain particle so it can be
 * counted. New particles join the live list at the end of the next tick, as in vanilla.
 */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final Queue<Particle> particlesToAdd = new ArrayDeque<>();

    /** Registers a provider built on the sprite set that assets/ns/particles/path.json lists. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        this.providers.put(type, registration.create(loadSpriteSet(BuiltInRegistries.PARTICLE_TYPE.getKey(type))));
    }

    @Nullable
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Particle particle = makeParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) add(particle);
        return particle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends ParticleOptions> Particle makeParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ClientLevel level = Minecraft.getInstance().level;
        ParticleProvider<T> provider = (ParticleProvider<T>) this.providers.get(options.getType());
        if (provider == null) return new PlainParticle(level, options, x, y, z, xSpeed, ySpeed, zSpeed);
        return provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public void add(Particle particle) {
        this.particlesToAdd.add(particle);
    }

    public void tick() {
        for (Particle particle : new ArrayList<>(this.particles)) {
            particle.tick();
            if (!particle.isAlive()) this.particles.remove(particle);
        }
        // No cap here; vanilla keeps at most 16384 particles per render type, dropping the oldest.
        Particle particle;
        while ((particle = this.particlesToAdd.poll()) != null) this.particles.add(particle);
    }

    public void clearParticles() {
        this.particles.clear();
        this.particlesToAdd.clear();
    }

    /** Host-only: the live particles, then those waiting to join at the next tick. */
    public List<Particle> getParticles() {
        List<Particle> all = new ArrayList<>(this.particles);
        all.addAll(this.particlesToAdd);
        return all;
    }

    private static SpriteSet loadSpriteSet(ResourceLocation id) {
        String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new TextureAtlasSprite(ResourceLocation.parse(texture.getAsString())));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read texture list for particle " + id, e);
        }
        return random -> sprites.get(random.nextInt(sprites.size()));
    }

    /** Builds a provider from the sprite set of its type. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** Host-only: the particle made for a type that has no provider here; it keeps its options. */
    public static final class PlainParticle extends Particle {
        public final ParticleOptions options;

        PlainParticle(ClientLevel level, ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
            super(level, x, y, z);
            this.options = options;
            setParticleSpeed(xd, yd, zd);
        }

        @Override
        public ParticleRenderType getRenderType() {
            return ParticleRenderType.NO_RENDER;
        }
    }
}
