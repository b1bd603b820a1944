// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite of the particle atlas, known here only by its texture name. */
public class TextureAtlasSprite {
    private final ResourceLocation name;

    /** Host-only constructor: the real one takes the loaded sprite contents. */
    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite[" + this.name + "]";
    }
}
