// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/** A named set of registry entries, read from data/NS/tags/REGISTRY/PATH.json on the classpath. */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Host-only: whether the tag file lists this id (tags it names with # are followed). */
    public boolean contains(ResourceLocation id) {
        return MEMBERS.computeIfAbsent(this, TagKey::load).contains(id);
    }

    private static Set<ResourceLocation> load(TagKey<?> key) {
        Set<ResourceLocation> ids = new HashSet<>();
        String file = "data/" + key.location.getNamespace() + "/tags/" + key.registry.location().getPath() + "/"
                + key.location.getPath() + ".json";
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return ids;
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values")) {
                // The required flag is ignored here, while Minecraft lets only entries marked
                // required false be missing.
                String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (v.startsWith("#")) {
                    // A missing referenced tag adds nothing here, while Minecraft fails on a
                    // required reference to it.
                    ids.addAll(load(new TagKey<>(key.registry, ResourceLocation.parse(v.substring(1)))));
                } else {
                    ids.add(ResourceLocation.parse(v));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
