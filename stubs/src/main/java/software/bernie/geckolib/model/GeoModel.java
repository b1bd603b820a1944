// Stand-in for GeckoLib 4.
package software.bernie.geckolib.model;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.*;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.*;

/**
 * Names an animatable's geo, texture and animation files and animates its bones each frame. Geo
 * files are read from the classpath ("assets/ns/path", Bedrock "minecraft:geometry" bones; cubes
 * are ignored) and shared between models, as GeckoLib's cache shares them.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The baked model for a geo file; it becomes the model whose bones this model animates. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = BAKED.computeIfAbsent(location, GeoModel::bake);
        if (model != this.currentModel) {
            this.processor.setActiveModel(model);
            this.currentModel = model;
        }
        return model;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return this.processor;
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(this.processor.getBone(name));
    }

    /** Runs every controller's predicate for this frame, then setCustomAnimations. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Runs on every call, unlike GeckoLib, which skips a frame time it already handled and, by
        // default, a paused game.
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        this.processor.preAnimationSetup();
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(animationState);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /** Reads the bones of a Bedrock geo file; pivots and rotations are converted as GeckoLib does. */
    private static BakedGeoModel bake(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        // Reads the geo file from the classpath on first use and caches it for good; GeckoLib
        // bakes geo files from resources on each resource reload.
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Unable to find model: " + location);
        JsonObject geometry;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            geometry = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read model: " + location, e);
        }
        JsonArray boneArray = geometry.has("bones") ? geometry.getAsJsonArray("bones") : new JsonArray();
        Map<String, JsonObject> json = new LinkedHashMap<>();
        for (JsonElement element : boneArray) {
            json.put(element.getAsJsonObject().get("name").getAsString(), element.getAsJsonObject());
        }
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        List<GeoBone> top = new ArrayList<>();
        json.keySet().forEach(name -> bakeBone(name, json, bones, top));
        return new BakedGeoModel(top);
    }

    private static GeoBone bakeBone(String name, Map<String, JsonObject> json, Map<String, GeoBone> bones, List<GeoBone> top) {
        GeoBone done = bones.get(name);
        if (done != null) return done;
        JsonObject bone = json.get(name);
        GeoBone parent = bone.has("parent") ? bakeBone(bone.get("parent").getAsString(), json, bones, top) : null;
        // Mirror, inflate, dontRender and reset from the file are dropped, whereas GeckoLib passes
        // the bone's values in.
        GeoBone result = new GeoBone(parent, name, false, null, null, null);
        float[] pivot = vector(bone, "pivot");
        float[] rotation = vector(bone, "rotation");
        result.updatePivot(-pivot[0], pivot[1], pivot[2]);
        result.updateRotation((float) Math.toRadians(-rotation[0]), (float) Math.toRadians(-rotation[1]),
                (float) Math.toRadians(rotation[2]));
        result.saveInitialSnapshot();
        if (parent == null) top.add(result);
        else parent.getChildBones().add(result);
        bones.put(name, result);
        return result;
    }

    private static float[] vector(JsonObject bone, String key) {
        float[] values = new float[3];
        if (bone.has(key)) {
            JsonArray array = bone.getAsJsonArray(key);
            for (int i = 0; i < 3; i++) values[i] = array.get(i).getAsFloat();
        }
        return values;
    }
}
