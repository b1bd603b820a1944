// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

/** A capability looked up on an entity; providers are registered per entity type. */
public final class EntityCapability<T, C> {
    final Map<EntityType<?>, ICapabilityProvider<? super Entity, C, T>> providers = new HashMap<>();

    private EntityCapability() {
    }

    /**
     * Each call makes a new object in this stub, while NeoForge returns one shared object per
     * name.
     */
    public static <T, C> EntityCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) { return new EntityCapability<>(); }

    @Nullable
    public T getCapability(Entity entity, C context) {
        ICapabilityProvider<? super Entity, C, T> provider = providers.get(entity.getType());
        return provider == null ? null : provider.getCapability(entity, context);
    }
}
