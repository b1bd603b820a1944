// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.*;

/** The registered entity renderer providers, by entity type. */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new ConcurrentHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
        PROVIDERS.put(entityType, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
        // An exception from a provider passes through as thrown, whereas vanilla rethrows it
        // wrapped with the type's id.
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }
}
