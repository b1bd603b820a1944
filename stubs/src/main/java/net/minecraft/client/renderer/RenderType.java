// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named way of drawing with a texture; the stand-in only names it. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType entityTranslucent(ResourceLocation location) {
        return new RenderType("entity_translucent", location);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return new RenderType("entity_cutout_no_cull", location);
    }

    public static RenderType eyes(ResourceLocation location) {
        return new RenderType("eyes", location);
    }

    /**
     * The u and v offsets are ignored here, whereas vanilla uses them to shift the texture.
     */
    public static RenderType energySwirl(ResourceLocation location, float u, float v) {
        return new RenderType("energy_swirl", location);
    }

    @Override
    public String toString() {
        return this.name + "[" + this.texture + "]";
    }
}
