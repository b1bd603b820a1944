// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Bakes the layer definitions registered through EntityRenderersEvent.RegisterLayerDefinitions. */
public class EntityModelSet {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new ConcurrentHashMap<>();

    /** Host-only: where RegisterLayerDefinitions puts a definition (NeoForge keeps them in ClientHooks). */
    public static void registerLayer(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYERS.put(location, definition);
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = LAYERS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get().bakeRoot();
    }
}
