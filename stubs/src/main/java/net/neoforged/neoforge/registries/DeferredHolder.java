// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

/** A registry entry known by id before it is registered; get() fails until it is. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registry, id));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R value = BuiltInRegistries.byKey(ResourceKey.<R>createRegistryKey(key.registry())).get(key.location());
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return (T) value;
    }

    @Override
    public R value() { return get(); }

    public ResourceLocation getId() { return key.location(); }

    public ResourceKey<R> getKey() { return key; }
}
